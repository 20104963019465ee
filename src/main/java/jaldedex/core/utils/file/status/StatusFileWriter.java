package jaldedex.core.utils.file.status;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * Writes an ExportStatus as text: a date line, file roles, error count and lines, optionally
 * warnings, then a blank line.
 */
public class StatusFileWriter {

	// Variable indicating the writer to the status file
	private PrintWriter statusWriter;

	// Date format declaration
	public static final String IMPORT_DATE_FORMAT = "'Date: 'dd/MM/yyyy'   Time: 'HH:mm:ss";

	/**
	 * Writes date and time of the system in the status file
	 * 
	 * @throws IOException
	 */
	private void writeDate() throws IOException {
		// Retrieves actual date
		Calendar today = new GregorianCalendar();
		// Formats the date
		SimpleDateFormat formatter = new SimpleDateFormat(IMPORT_DATE_FORMAT);
		// Writes the date in the status file
		statusWriter.println(formatter.format(today.getTime()));
	}
	
	/**
	 * Builds the status file
	 * 
	 * @param exportStatus
	 *            Status of the export
	 * @param append
	 *            if true, appends to the existing status file
	 */
	public void build(ExportStatus exportStatus,boolean append) throws IOException {
		
		// Creates a writer to the status file
		statusWriter = new PrintWriter(new FileWriter(exportStatus.getStatusFilePath(),append));
		
		// Writes date and time of the system in the status file
		this.writeDate();
		
		// Writes the status file paths
		Iterator <String> itFiles = exportStatus.getFiles().keySet().iterator();
		// Each file is written as "role : path" in the map's iteration order.
		while (itFiles.hasNext()) {
			String fileRole = itFiles.next();
			String filePath = exportStatus.getFiles().get(fileRole);

			statusWriter.println(fileRole+" : "+filePath);

		}
		
		// Write error count
		statusWriter.println("Errors : "+exportStatus.getNbErrors()+"/"+(exportStatus.getNbTreatments()));

		// Writes errors
		if (exportStatus.getNbErrors() > 0) {
			// Errors are listed only when nbErrors is positive, whatever the map holds; each line
			// is the ident prefix plus identifier, e.g. "Line 12 : message".
			Iterator <String> it = exportStatus.getErrors().keySet().iterator();
			while (it.hasNext()) {
				String identifier = it.next();
				statusWriter.println(exportStatus.getIdent().toString()+identifier+" : "+exportStatus.getErrors().get(identifier));
			}
		}
		
		// Closes the status file
		statusWriter.println();
		statusWriter.flush();

		// Each call opens its own writer on the status path; with append false the file is
		// overwritten.
		statusWriter.close();
	}
	
	/**
	 * Builds the status file, including the warnings
	 * 
	 * @param exportStatus
	 *            Status of the export
	 * @param append
	 *            if true, appends to the existing status file
	 */
	public void buildWithWarnings(ExportStatus exportStatus,boolean append) throws IOException {
		// Creates a writer to the status file
		statusWriter = new PrintWriter(new FileWriter(exportStatus.getStatusFilePath(),append));
		// Writes date and time of the system in the status file
		this.writeDate();
		// Writes the status file paths
		Iterator <String> itFiles = exportStatus.getFiles().keySet().iterator();
		while (itFiles.hasNext()) {
			String fileRole = itFiles.next();
			String filePath = exportStatus.getFiles().get(fileRole);

			statusWriter.println(fileRole+" : "+filePath);

		}
		// Write error count
		statusWriter.println("Errors : "+exportStatus.getNbErrors()+"/"+(exportStatus.getNbTreatments()));

		// Writes errors
		if (exportStatus.getNbErrors() > 0) {
			Iterator <String> it = exportStatus.getErrors().keySet().iterator();
			while (it.hasNext()) {
				String identifier = it.next();
				statusWriter.println(exportStatus.getIdent().toString()+identifier+" : "+exportStatus.getErrors().get(identifier));
			}
		}
		
		// Write warning count
		statusWriter.println("Warnings : "+exportStatus.getWarnings().size()+"/"+(exportStatus.getNbTreatments()));

		// Writes warnings
		if (exportStatus.getNbWarnings() > 0) {
			// The printed warning count is the number of map entries, but lines are listed only
			// when nbWarnings is positive.
			Iterator <String> it = exportStatus.getWarnings().keySet().iterator();
			while (it.hasNext()) {
				String identifier = it.next();
				statusWriter.println(exportStatus.getIdent().toString()+identifier+" : "+exportStatus.getWarnings().get(identifier));
			}
		}
		// Closes the status file
		statusWriter.println();
		statusWriter.flush();

		statusWriter.close();
	}

}
