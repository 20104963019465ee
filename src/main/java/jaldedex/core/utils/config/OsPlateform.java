/*
 * Lists operating-system targets, each holding a short label that toString returns instead of the
 * constant name, so WINDOWS_64 prints as win_64.
 */
package jaldedex.core.utils.config;

public enum OsPlateform {
	MAC_OS("mac_os"),
	WINDOWS("windows"),
	LINUX("linux"),
	MAC_OS_32("mac_32"),
	WINDOWS_32("win_32"),
	LINUX_32("lin_32"),
	MAC_OS_64("mac_64"),
	WINDOWS_64("win_64"),
	LINUX_64("lin_64");

	private final String value;

	private OsPlateform(final String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}

}
