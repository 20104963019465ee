/*
 * A checked exception that ConfigFile throws for load, close, lookup and conversion failures,
 * carrying a message, a cause or both.
 */
package jaldedex.core.utils.config;

public class ConfigFileException extends Exception {

	public ConfigFileException(Throwable cause) {
		super(cause);
	}

	public ConfigFileException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConfigFileException(String message) {
		super(message);
	}

	public ConfigFileException() {
	}

}
