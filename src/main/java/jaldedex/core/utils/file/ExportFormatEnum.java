/*
 * Lists the export formats. Each keeps its name for toString and a file suffix derived from it.
 */
package jaldedex.core.utils.file;

public enum ExportFormatEnum {

	CSV("csv"),
	SDF("sdf"),
	HTML("html");
	
	private String value;
	private String suffix;
	
	private ExportFormatEnum(String value) {
		this.value = value;
		// For example, CSV yields ".csv".
		this.suffix = "." + value.toLowerCase();
	}
	
	public String getSuffix() {
		return this.suffix;
	}
	
	@Override
	public String toString() {
		return value;
	}
	
}
