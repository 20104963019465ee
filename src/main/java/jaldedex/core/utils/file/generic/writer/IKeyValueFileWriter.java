package jaldedex.core.utils.file.generic.writer;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Map;

/**
 * Writes key/value maps through a caller-supplied PrintWriter; isFirst tells the implementation
 * whether this call writes the first data.
 */
public interface IKeyValueFileWriter {

	public String getSeparator();

	public void setSeparator(String separator);
	/**
	 * 
	 * @param writer
	 *            The PrintWriter
	 * @param data
	 *            The key/value data to be written
	 * @param isFirst
	 *            whether this is the first data written
	 * @throws FileNotFoundException
	 */
	public void write(PrintWriter writer, Map<String,String> data, boolean isFirst) throws FileNotFoundException;

}
