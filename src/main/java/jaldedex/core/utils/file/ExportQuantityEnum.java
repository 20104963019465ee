/*
 * Lists the export quantity choices, each shown through toString by its capitalized label, such as
 * "Full".
 */
package jaldedex.core.utils.file;

public enum ExportQuantityEnum{

	FULL("Full"),
	SHORT("Short"),
	CUSTOM("Custom");
	
	private String value;
	
	private ExportQuantityEnum(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return value;
	}
}
