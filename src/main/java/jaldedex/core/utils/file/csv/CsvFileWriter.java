package jaldedex.core.utils.file.csv;

import jaldedex.core.utils.file.exceptions.FileFormatException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * This class does not allow writing the characters of the separator set by the user
 * (see {@link CsvSeparator}) inside a field, and every line must have the same number of fields.
 */
@Component
public class CsvFileWriter implements ICsvFileWriter{

	protected File file;
	protected PrintWriter writer;
	
	private final Logger logger= LoggerFactory.getLogger(getClass());

	/**
	 * -1 means the count is not fixed yet. The first written line fixes it, unless setFieldsNb has
	 * preset it.
	 */
	private int fieldsNb = -1;
	private CsvSeparator separator;
	private String lineseparator = System.getProperty("line.separator");

	public CsvFileWriter(String path, CsvSeparator separator) throws IOException{
		setFile(new File(path));
		setSeparator(separator);
		

	}

	public CsvFileWriter(File file, CsvSeparator separator) throws IOException{
		setFile(file);
		setSeparator(separator);
	}

	/**
	 * Used by Spring. Call setFile and setSeparator before open, or open and writeNextLine fail on
	 * the null fields.
	 */
	public CsvFileWriter(){}


	@Override
	public String getFileName() {
		return file.getName();
	}

	/**
	 * @param fields
	 * @throws FileFormatException If the number of fields differs from the first line or a field contains the separator.
	 * @throws IOException If the writer is not open.
	 */
	@Override
	public void writeNextLine(String[] fields) throws FileFormatException, IOException  {

		if(isOpen()){

			// The count check runs before any output, so a line of the wrong length writes
			// nothing.
			if(this.fieldsNb == -1){
				this.fieldsNb = fields.length;
			}
			else if(this.fieldsNb != -1 && fields.length != this.fieldsNb){
				throw new FileFormatException("CSV21", "The line to write in the file doesn't respect the CSV format" +
						" (it can come from an unexpected number of fields)");
			}

			// The line is built first and written whole, so a refused line writes nothing.
			StringBuilder line = new StringBuilder();
			for(int i = 0; i < fields.length-1; i++){

				String field = fields[i];

				// Null fields are written as empty fields.
				if(field == null){
					field = "";
				}

				// A field containing the separator is rejected.
				if(field.contains(separator.getSeparator())){
					throw new FileFormatException("CSV22", "The line to write contains the separator : "+field);
				}

				line.append(field+separator.getSeparator());
			}

			String lastField = fields[fields.length-1];

			if(lastField == null){
				lastField = "";
			}

			if(lastField.contains(separator.getSeparator())){
				throw new FileFormatException("CSV22", "The line to write contains the separator");
			}

			writer.write(line+lastField);
			writer.write(lineseparator);

		}
		else{
			logger.warn("WriteNextLine invoked while the PrintWriter is not open");
			throw new IOException("CVS file writer not opened");
		}

	}

	@Override
	public void open() throws IOException {

		if(writer == null){
			// Append mode. setFile has already emptied the file, and reopening after close
			// continues the same file.
			writer = new PrintWriter(new FileWriter(file, true));

			logger.info("The CVS file writer has been opened");
		}
		else{
			logger.warn("The CVS file writer is already open");
		}
	}

	@Override
	public void close() throws IOException {

		if(writer != null){
			writer.close();
			// Reset so that isOpen reports false and open can create a new writer.
			writer = null;
			if(logger.isDebugEnabled()){
				logger.debug("The CVS file writer has been closed");
			}
		}
		else{
			logger.warn("The CVS file writer is already closed");
		}

	}

	@Override
	public boolean isOpen() {
		return writer != null;
	}


	@Override
	public void setFieldsNb(int nb){
		this.fieldsNb = nb;
	}

	/**
	 * @return the fieldsNb
	 */
	@Override
	public int getFieldsNb() {
		return fieldsNb;
	}

	@Override
	public void setSeparator(CsvSeparator s) {
		this.separator = s;
	}

	/**
	 * @return the separator
	 */
	@Override
	public CsvSeparator getSeparator() {
		return separator;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setFile(File file) throws IOException {
		// Existing content is discarded here, before open is called.
		this.file = file;
		// Clean the file if existing
		if (this.file.exists()){
			this.file.delete();
		}
		//  Create the new file
		this.file.createNewFile();
	}

} // CVS writer
