/*
 * Extends the export writer with CSV writing one line at a time from field arrays, plus
 * field-count, file and separator settings.
 */
package jaldedex.core.utils.file.csv;

import jaldedex.core.utils.file.IExportWriter;
import jaldedex.core.utils.file.exceptions.FileFormatException;

import java.io.File;
import java.io.IOException;

public interface ICsvFileWriter extends IExportWriter {
	
	public void writeNextLine(String[] fields) throws FileFormatException, IOException ;
	
	public void setFieldsNb(int nb);
	
	public int getFieldsNb();
	
	public File getFile();
	
	/**
	 * Both implementations shown empty the file here by deleting and recreating it.
	 */
	public void setFile(File file) throws IOException;
	
	public void setSeparator(CsvSeparator s);
	
	public CsvSeparator getSeparator();
	
	
	
}
