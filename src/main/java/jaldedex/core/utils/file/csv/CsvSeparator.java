/*
 * Names the CSV field separators. SPACES holds a regular expression for a run of whitespace rather
 * than literal text.
 */
package jaldedex.core.utils.file.csv;

public enum CsvSeparator {
	
	COMMA(","), SEMICOLON(";"), THREE_SPACES("   "), SPACES("(\\p{javaWhitespace}+)");
	
	private String separator;
	
	private CsvSeparator(String separator){
		this.separator = separator;
	}
	
	public String getSeparator(){
		return separator;
	}
	
}
