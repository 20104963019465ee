/*
 * Writes SDF records to a file that it empties when constructed. open creates an appending writer,
 * each writeNextRecordSDF call writes one record, and close releases the writer. A record is
 * written as the MolFile, then for each data item a ">  <name>" header, the value and a blank
 * line, and finally "$$$$", which is the layout SDFileReader parses.
 */
package jaldedex.core.utils.file.sdf;

import jaldedex.core.utils.file.IExportWriter;
import jaldedex.core.utils.file.exceptions.FileFormatException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDFileWriter implements IExportWriter {
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	
	private File file;
	
	private PrintWriter writer;
	
	private final String lineSep = System.getProperty("line.separator");
	
	/**
	 * Any existing file is deleted and recreated empty, so open's append mode only adds to what
	 * this instance writes, even after a close and reopen.
	 */
	public SDFileWriter(String path) throws IOException {
		file = new File(path);
		if(file.exists()){
			file.delete();
		}
		file.createNewFile();
	}
	
	@Override
	public String getFileName(){
		return file.getName();
	}

	public void writeNextRecordSDF(RecordSDF record) throws FileFormatException, IOException {
		if (isOpen()) {
			String molFile = record.getMolFile();
			if(molFile != null){
				//Deletes any line breaks at the end of the molFile
				while(molFile.endsWith(lineSep)){
					molFile = molFile.substring(0, molFile.length() - lineSep.length());
				}
				while(molFile.endsWith("\n") || molFile.endsWith("\r") ){
					molFile = molFile.substring(0, molFile.length() -1 );
				}
				List<String[]> items = record.getProperties();
				// Every header is checked before anything is written, so a refused record writes
				// nothing.
				for (String[] item : items) {
					if("".equals(item[0])){
						throw new FileFormatException("SDF22","A data header is empty");
					}
				}
				writeLine(molFile);
				for (String[] item : items) {
					String dataName = item[0];
					String data = item[1];
					writeLine(">  <" + dataName + ">");
					writeLine(data);
					// This blank line ends the data item; SDFileReader rejects a record without it
					// with SDF13 or SDF14.
					writer.write(lineSep);
				}
				writeLine("$$$$");
			} else {
				throw new FileFormatException("SDF21","The MolFile to write is empty");
			}
		} else {
			logger.warn("WriteNextRecordSDF invoked while the PrintWriter is not open");
			throw new IOException("SDF file writer not opened");
		}
	}

	@Override
	public void open() throws IOException {
		if (writer == null){
			writer = new PrintWriter(new FileWriter(file, true));
			logger.info("The SDF file writer has been opened");
		} else {
			logger.warn("The SDF file writer is already open");
		}
	}

	@Override
	public void close() throws IOException {
		if (writer != null){
			writer.close();
			writer = null;
			logger.info("The SDF file writer has been closed");
		} else {
			logger.warn("The SDF file writer is already closed");
		}
	}

	@Override
	public boolean isOpen() {
		return writer != null;
	}

	public File getFile() {
		return file;
	}

	/**
	 * Assumes the writer is open; only writeNextRecordSDF checks isOpen first.
	 */
	public void writeLine(String str){
		writer.write(str);
		writer.write(lineSep);
	}
	
}
