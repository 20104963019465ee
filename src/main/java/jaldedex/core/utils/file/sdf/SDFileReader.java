package jaldedex.core.utils.file.sdf;

import jaldedex.core.utils.file.exceptions.FileFormatException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads an SDF file record by record; open() must be called before any read.
 */
public class SDFileReader {

	private File file;
	private BufferedReader buf;

	/**
	 * Checks the path once, up front: it must exist, be a regular file, be non-empty and readable,
	 * each failure with its own code.
	 */
	public SDFileReader(String path) throws FileFormatException {
		file = new File(path);
		if (!file.exists()) {
			throw new FileFormatException("SDF01", "The specified file doesn't exist");
		}
		if (!file.isFile()) {
			throw new FileFormatException("SDF02", "The specified path doesn't correspond to a file");
		}
		if (file.length() == 0) {
			throw new FileFormatException("SDF03", "The specified file is empty");
		}
		if (!file.canRead()) {
			throw new FileFormatException("SDF04", "The specified file can't be read");
		}

	}

	/**
	 * Returns the next record, or null when the file ends before a new record starts; a record
	 * ends at a line equal to $$$$.
	 */
	public RecordSDF readNextRecordSDF() throws IOException, FileFormatException {

		// Builds an empty record
		RecordSDF record = new RecordSDF();

		// Fills this empty record by reading the input file

		// Initializes the attributes representing the future record
		StringBuilder molFile = new StringBuilder("before starting reading");
		Vector<String[]> properties = new Vector<String[]>();

		if (isOpen()) {

			// Reads the first line and initializes the different reading
			// behaviors
			String readLine = buf.readLine();
			// Stops if the end of file is reached
			if (readLine == null) {
				record = null;
			} else {

				boolean readingCtab = false;
				boolean readingDataItem = false;
				boolean recordFinished = false;
				String key = "";
				String element = "";

				// A first line starting with > or $ means the record has no Ctab, and the record
				// then gets a null MolFile.
				if (!(readLine.startsWith(">") || readLine.startsWith("$"))) {
					// If the first line of the record is not '>' or '$',
					// we consider that the first line of this record is
					// the first one of the ctab
					readingCtab = true;
				} else {
					// If the first line of the record is a '>' or a '$', the
					// record has an empty Ctab
					molFile = null;
				}

				// Continues to read lines until the end of a record is reached
				while (!readLine.equals("$$$$")) {

					if (readingCtab) {

						// Reading the Ctab
						if (molFile.toString().equals(
								"before starting reading")) {
							// The first Ctab line replaces the sentinel text set above, so the
							// sentinel never reaches the record.
							molFile = new StringBuilder(readLine);
						} else {
							molFile = molFile.append(System
									.getProperty("line.separator")
									+ readLine);
						}
						// The end of the Ctab is reached
						if (readLine.contains("M  END")) {
							// The Ctab ends at the first line containing "M  END" (two spaces);
							// that line stays part of the MolFile.
							readingCtab = false;
						}

					} else {
						if (!readingCtab) {
							// After the Ctab till the end of the record

							if (!readingDataItem) {
								// Not inside a data item
								if (readLine.equals("")) {
									// A blank line here is only allowed
									// right before $$$$
									readLine = buf.readLine();
									// A blank line outside a data item must be followed directly
									// by the $$$$ line; recordFinished skips the usual read below
									// because that line is already consumed.
									if (readLine != null && readLine.contains("$$$$")) {
										recordFinished = true;
									} else {
										throw new FileFormatException("SDF12",
												"Not expected blank line");
									}
								} else {
									// If the first line doesn't start
									// with '>'
									if (!readLine.startsWith(">")) {
										// We return an exception
										throw new FileFormatException("SDF15",
												"Greater than sign missing before data header");
									}
									// The program is reading a new set of
									// data (key,element)
									else if (readLine.startsWith(">")) {
										// The key is the text between the first < and the next >,
										// e.g. ">  <MW>" gives "MW".
										if (!readLine.contains("<")) {
											throw new FileFormatException("SDF17",
													"Field name missing in data header");
										}
										readingDataItem = true;
										key = readLine;
										// Gets the name of the key of that
										// data container
										key = key.split("<")[1];
										key = key.split(">")[0];
									}
								}
							}
							// Reading a data element
							else if (readingDataItem) {
								// A new data header starts without a blank
								// line before it
								if (readLine.startsWith(">")) {
									// We return an error because the data item
									// is misspelled
									throw new FileFormatException("SDF13",
											"Blank line missing between data items");
								} else if (readLine.equals("")) {
									// If the data item is finished, resets the
									// variables
									readingDataItem = false;
									// A blank line closes the data item; the pair is stored and
									// key and value reset for the next item.
									String[] item = { key, element };
									// Adds a new data item
									properties.add(item);
									key = "";
									element = "";
								} else {
									// Appends the line to the data element
									if (element.equals("")) {
										element = element + readLine;
									} else {
										// Later lines of a multi-line value are joined with the
										// platform line separator.
										element = element
												+ System.getProperty("line.separator")
												+ readLine;
									}
								}
							}
						}
					}

					if (!recordFinished) {
						// Tries to read a following line
						readLine = buf.readLine();

						// If the end of file is reached
						if (readLine == null) {
							// End of file inside a record, before $$$$, is an error rather than a
							// short record.
							throw new FileFormatException("SDF16",
									"Unexpected end of the file");
						}
						
					}
				}

				// Update the record with the different fields (Ctab +
				// Data items)
				// Generate an error if the record is not correct
				if (readingCtab) {
					// A record is accepted only if its Ctab was closed by M  END and no data item
					// is still open at $$$$.
					throw new FileFormatException("SDF11",
							"M END missing in the Ctab");
				} else if (readingDataItem) {
					throw new FileFormatException("SDF14",
							"Blank line missing before $$$$");
				} else {
					if (molFile == null) {
						record.setMolFile(null);
					} else {
						record.setMolFile(molFile.toString());
					}
					record.setProperties(properties);

				}

			}
		} else {
			throw new IOException("SDFileReader not opened");
		}

		return record;

	}
	
	/**
	 * Reads from the current position to the end of the file; the reader must already be open.
	 */
	public Vector<RecordSDF> readAllRecordsSDF() throws IOException, FileFormatException {
		
		Vector<RecordSDF> records = new Vector<RecordSDF>();
		
		try {
			
			RecordSDF record = this.readNextRecordSDF();
			while (record != null) {
				records.add(record);
				record = this.readNextRecordSDF();
			}
		
		} catch (FileFormatException e) {
			
			// Records read so far plus one gives the 1-based position of the failing record, e.g.
			// a failure after 2 good records reports [compound 3].
			int incorrectCompound = records.size() + 1;
			String msg = e.getMessage();
			msg +=  " [compound "+ incorrectCompound + "]";
			throw new FileFormatException(msg,e);
		}
		
		return records;
	}

	/**
	 * Opens the SDFileReader
	 * 
	 * @throws IOException
	 */
	public void open() throws IOException {
		// Calling open twice keeps the existing reader, so reading continues where it stopped; the
		// file is decoded as ISO-8859-1.
		if (buf == null)
			buf = new BufferedReader(new InputStreamReader(new FileInputStream(
					file), "ISO-8859-1"));
	}

	/**
	 * Closes the SDFileReader
	 * 
	 * @throws IOException
	 */
	public void close() throws IOException {
		// Clearing buf lets a later open() start again from the beginning of the file.
		if (buf != null) {
			buf.close();
			buf = null;
		}
	}

	/**
	 * Returns true if the SDFileReader is open
	 * 
	 * @return true if open
	 */
	public boolean isOpen() {
		return buf != null;
	}

	/**
	 * Returns the SDF file
	 * 
	 * @return file
	 */
	public File getFile() {
		return file;
	}

}
