package jaldedex.core.utils.file.csv;

import jaldedex.core.utils.file.exceptions.FileFormatException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

/**
 * This class allows lines with a varying number of fields to be written in the same file.
 * Fields containing the separator set by the user are still rejected.
 */
@Component
public class VariableCsvFileWriter implements ICsvFileWriter{
	
	private Log logger = LogFactory.getLog(VariableCsvFileWriter.class); 
	
	private File file;
	private PrintWriter writer;
	/**
	 * Only stored for the interface; writeNextLine never checks it.
	 */
	private int fieldsNb;
	private CsvSeparator separator;
	private String lineSeparator = System.getProperty("line.separator");
	
	/**
	 * Used by Spring. setFile and setSeparator must be called before open and writeNextLine.
	 */
	public VariableCsvFileWriter() {
	}
	
	public VariableCsvFileWriter(String path, CsvSeparator separator) throws IOException{
		setFile(new File(path));
		setSeparator(separator);
	}

	public VariableCsvFileWriter(File file, CsvSeparator separator) throws IOException{
		setFile(file);
		setSeparator(separator);
	}
	
	@Override
	public String getFileName() {
		return file.getName();
	}

	@Override
	public void writeNextLine(String[] fields) throws FileFormatException, IOException {
		if(isOpen()){

			// Every field but the last is followed by the separator; the last field ends with the
			// line separator. The line is built first and written whole, so a refused line writes
			// nothing.
			StringBuilder line = new StringBuilder();
			for(int i = 0; i < fields.length-1; i++){

				String field = fields[i];

				// Null fields are written as empty fields.
				if(field == null){
					field = "";
				}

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
			writer.write(lineSeparator);

		}
		else{
			logger.warn("WriteNextLine invoked while the PrintWriter is not open");
			throw new IOException("CVS file writer not opened");
		}
		
	}

	@Override
	public void open() throws IOException {
		
		if(writer == null){
			// Append mode. setFile has already emptied the file, so a reopen after close continues
			// it.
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
	public void setFieldsNb(int fieldsNb) {
		this.fieldsNb = fieldsNb;
	}

	@Override
	public int getFieldsNb() {
		return fieldsNb;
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
		if (this.file.exists()) {
			this.file.delete();
		}
		//  Create the new file
		this.file.createNewFile();		
	}

}
