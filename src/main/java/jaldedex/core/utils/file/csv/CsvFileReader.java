package jaldedex.core.utils.file.csv;

import jaldedex.core.utils.file.exceptions.CsvFileException;
import jaldedex.core.utils.file.exceptions.FileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a CSV file line by line, checks each line's separators with a regex and converts its
 * fields. Each line after the first must match the column count of the line before it.
 */
public class CsvFileReader<T> {

	private CsvSeparator csvSeparator;
	private CsvConverter<T> converter;

	private final static Logger logger = LoggerFactory.getLogger(CsvFileReader.class);

	public CsvFileReader(CsvSeparator csvSeparator, CsvConverter<T> converter) {
		this.csvSeparator = csvSeparator;
		this.converter = converter;
	}

	/**
	 * The encoding name goes to InputStreamReader. An unknown name raises
	 * UnsupportedEncodingException, which is an IOException, so it surfaces as FileException
	 * UNEXPECTED.
	 */
	public List<T[]> read(String path, String encoding) throws CsvFileException, FileException, FileNotFoundException {

		if (path == null) {
			throw new NullPointerException("path should not be null");
		}

		// Initialize file object and file name for error message.
		File file = new File(path);
		String fileName = file.getAbsolutePath();

		if (logger.isDebugEnabled()) {
			logger.debug("Start reading csv file : " + fileName);
		}

		FileInputStream inputStream = null;
		LineNumberReader reader = null;
		List<T[]> values = null;

		try {
			inputStream = new FileInputStream(file);
			InputStreamReader fileReader = new InputStreamReader(inputStream, encoding);
			if(logger.isDebugEnabled()) {
				logger.debug("Default encoding for OS before reading : " + System.getProperty("file.encoding"));	
				logger.debug("Encoding used to read : " + fileReader.getEncoding());
			}
			
			reader = new LineNumberReader(fileReader);
			values = read(reader, fileName);
			// The reader is closed here and again in finally; closing an already closed reader
			// does nothing.
			reader.close();

		} catch (FileNotFoundException e) {

			String error = "Invalid file name : " + fileName;

			if (logger.isErrorEnabled()) {
				logger.error(error, e);
			}

			// Rethrown unchanged so callers can tell a missing file apart. This catch must stay
			// before the IOException one, because IOException is its superclass.
			throw e;

		} catch (IOException e) {

			String error = "Unexpected io exception occurs while parsing file : " + fileName;

			if (logger.isErrorEnabled()) {
				logger.error(error, e);
			}

			throw new FileException(FileException.Type.UNEXPECTED, error, e);

		} finally {

			try {

				if (reader != null) {
					reader.close();
				} else if (inputStream != null) {
					// An unknown encoding fails before the reader exists.
					inputStream.close();
				}

			} catch (IOException e) {

				String error = "Unexpected io exception while closing reader for file : " + fileName;

				if (logger.isErrorEnabled()) {
					logger.error(error, e);
				}

				// An exception thrown here replaces any exception already leaving the try block.
				throw new FileException(FileException.Type.UNEXPECTED, error, e);
			}

		}

		if (logger.isDebugEnabled()) {
			logger.debug("End reading csv file : " + fileName);
		}

		return values;
	}
	
	/**
	 * Same as read(path, encoding), except that FileReader uses the platform default encoding.
	 */
	public List<T[]> read(String path) throws CsvFileException, FileException, FileNotFoundException {

		if (path == null) {
			throw new NullPointerException("path should not be null");
		}

		// Initialize file object and file name for error message.
		File file = new File(path);
		String fileName = file.getAbsolutePath();

		if (logger.isDebugEnabled()) {
			logger.debug("Start reading csv file : " + fileName);
		}

		LineNumberReader reader = null;
		List<T[]> values = null;

		try {
			FileReader fileReader = new FileReader(file);
			if(logger.isDebugEnabled()) {
				logger.debug("Default encoding for OS before reading : " + System.getProperty("file.encoding"));	
				logger.debug("Encoding used to read : " + fileReader.getEncoding());
			}
			
			reader = new LineNumberReader(fileReader);
			values = read(reader, fileName);
			reader.close();

		} catch (FileNotFoundException e) {

			String error = "Invalid file name : " + fileName;

			if (logger.isErrorEnabled()) {
				logger.error(error, e);
			}

			throw e;

		} catch (IOException e) {

			String error = "Unexpected io exception occurs while parsing file : " + fileName;

			if (logger.isErrorEnabled()) {
				logger.error(error, e);
			}

			throw new FileException(FileException.Type.UNEXPECTED, error, e);

		} finally {

			try {

				if (reader != null) {
					reader.close();
				}

			} catch (IOException e) {

				String error = "Unexpected io exception while closing reader for file : " + fileName;

				if (logger.isErrorEnabled()) {
					logger.error(error, e);
				}

				throw new FileException(FileException.Type.UNEXPECTED, error, e);
			}

		}

		if (logger.isDebugEnabled()) {
			logger.debug("End reading csv file : " + fileName);
		}

		return values;
	}

	/**
	 * Reads all the lines in the LineNumberReader passed in parameter. The
	 * number of returned elements is equal to the number of read lines. Each
	 * element of the returned list is an array containing the lines values in
	 * the same order according to the columns file order. An empty file will
	 * throw an exception.
	 * 
	 * @param reader
	 *            The file reader that contains the lines to read.
	 * @param fileName
	 *            The name of the file that corresponds to this reader (for the
	 *            eventual error message in the exception).
	 * @return The lines of the reader as a list. Each element of the list is
	 *         an array representing the values of a line.
	 * @throws CsvFileException If a line is not at the CSV format.
	 * @throws FileException If the file is empty.
	 * @throws IOException If reading fails.
	 */
	public List<T[]> read(LineNumberReader reader, String fileName)
			throws FileException, IOException, CsvFileException {

		if (reader == null) {
			throw new NullPointerException("reader shouldn't be null");
		}

		// A file with no line at all is rejected; a file holding one empty line is not.
		String readLine = reader.readLine();

		if (readLine == null) {

			String error = "Unexpected empty file : " + fileName;

			if (logger.isErrorEnabled()) {
				logger.error(error);
			}

			throw new FileException(FileException.Type.EMPTY_FILE, error);
		}

		List<T[]> linesValues = new ArrayList<T[]>();
		// -1 marks that no line has been read yet. The first line is checked without a column
		// count, so this value is never used in a check.
		int previousNbColumns = -1;

		while (readLine != null) {

			// LineNumberReader has already counted the line just read, so the first line is number
			// 1.
			int lineNumber = reader.getLineNumber();
			T[] lineValues = readLine(readLine, previousNbColumns, fileName,
					lineNumber);

			if (logger.isDebugEnabled()) {
				logger.debug("Read " + lineValues.length + " values at line : "
						+ lineNumber + " in csv file : " + fileName);
			}

			// The next line's expected count is the converter's output length, not the number of
			// split fields.
			previousNbColumns = lineValues.length;
			linesValues.add(lineValues);
			readLine = reader.readLine();
		}

		return linesValues;
	}

	// TODO Replace the evil regular expression with a simple loop.
	private T[] readLine(String readLine, int expectedNbColumns,
			String fileName, int fileLineNumber) throws CsvFileException {

		assert (readLine != null);

		// The separator is spliced into the regexes and passed to split, so it is read as a regex,
		// not literal text.
		String separator = csvSeparator.getSeparator();
		String[] lineDataAsString;

		// Any column count is accepted on the first line.
		if (fileLineNumber == 1) {

			// Zero or more "field then separator" groups, e.g. "a;b;" with ';'.
			String lastDataEmptyRegexp = "([^" + separator + "]*" + separator
					+ ")*";
			// The same groups followed by a non-empty last field, e.g. "a;b;c".
			String lastDataNotEmptyRegexp = "([^" + separator + "]*"
					+ separator + ")*[^" + separator + "]+";

			if (!readLine.matches(lastDataEmptyRegexp)
					&& !readLine.matches(lastDataNotEmptyRegexp)) {

				String error = "The first line of file " + fileName
						+ " is not at the CSV format";

				if (logger.isErrorEnabled()) {
					logger.error(error);
				}

				throw new CsvFileException(error,
						CsvFileException.Type.INVALID_FORMAT);
			}

			// Limit -1 keeps trailing empty fields: "a;b;" splits to ["a", "b", ""].
			lineDataAsString = readLine.split(separator, -1);

		} else {

			// Requires exactly expectedNbColumns - 1 separators. With 3 columns and ';', "a;b;c"
			// and "a;;" pass, while "a;b" fails.
			String lastDataEmptyRegexp = "([^" + separator + "]*" + separator
					+ "){" + (expectedNbColumns - 1) + "}";
			String lastDataNotEmptyRegexp = "([^" + separator + "]*"
					+ separator + "){" + (expectedNbColumns - 1) + "}[^"
					+ separator + "]+";

			if (!readLine.matches(lastDataEmptyRegexp)
					&& !readLine.matches(lastDataNotEmptyRegexp)) {

				String error = "The line " + fileLineNumber + " of file "
						+ fileName + " is not at the CSV format";

				if (logger.isErrorEnabled()) {
					logger.error(error);
				}

				throw new CsvFileException(error,
						CsvFileException.Type.INVALID_FORMAT);
			}

			lineDataAsString = readLine.split(separator, -1);
		}

		return converter.convert(lineDataAsString);

	}

}
