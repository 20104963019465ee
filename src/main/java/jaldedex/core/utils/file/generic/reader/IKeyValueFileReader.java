package jaldedex.core.utils.file.generic.reader;

import jaldedex.core.exceptions.FunctionalException;
import jaldedex.core.utils.file.generic.exception.KeyValueFileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.List;
import java.util.Map;

/**
 * A reader of files in key value format.
 * 
 */
public interface IKeyValueFileReader {

	/**
	 * Return the separator between key and values.
	 * 
	 * This separator is " : " by default.
	 * 
	 * @return The character between key and values.
	 * 
	 */
	public String getSeparator();

	/**
	 * Define the separator between keys and values.
	 * 
	 * This separator is " : " by default.
	 * 
	 * @param separator
	 *            The character between key and values.
	 * 
	 */
	public void setSeparator(String separator);

	/**
	 * Reads the files given in parameter and return a Map.
	 * 
	 * @param file
	 *            File to read.
	 * 
	 * @return The a {@link Map} which contains all the key value readed in the string.
	 * @throws IOException
	 *             If there is an error on the readed file during the process.
	 * @throws FileNotFoundException
	 *             if the file is not a file.
	 * @throws KeyValueFileException
	 *             If the file doesn't respect the format key value
	 */
	public Map<String, String> read(File file) throws IOException, FileNotFoundException, KeyValueFileException;

	/**
	 * Reads the files given in parameter for reading the Map values in the Key list given return a Map.
	 * 
	 * @param file
	 *            File to read.
	 * @param keysToRead
	 *            The list of keys for read values.
	 * 
	 * @return The a Map which contains all the key value.
	 * @throws IOException
	 *             If there is an error on the readed file during the process.
	 * @throws FileNotFoundException
	 *             If the file is not found.
	 * @throws KeyValueFileException
	 *             If the file doesn't respect the format key value
	 */
	public Map<String, String> read(File file, List<String> keysToRead) throws IOException, FileNotFoundException, KeyValueFileException;

	/**
	 * Reads the given number of lines from the reader and return them as a Map.
	 * 
	 * @param reader
	 *            The {@link LineNumberReader} position behind the before lines.
	 * @param linesNumber
	 *            The number of lines for review.
	 * @param close
	 *            Define if the reader need to be close after read in this method.
	 * 
	 * @return The a Map which contains all the key value.
	 * @throws IOException
	 *             If there is an error on the readed file during the process.
	 * @throws FileNotFoundException
	 *             If the file is not found.
	 * @throws KeyValueFileException
	 *             If the file doesn't respect the format key value
	 */
	public Map<String, String> read(LineNumberReader reader, Integer linesNumber, boolean close) throws IOException, FileNotFoundException,
			KeyValueFileException;

	/**
	 * Return the value of the key in parameter.
	 * 
	 * The method read the file until finding the key and return the value if found or null else.
	 * 
	 * 
	 * @param reader
	 *            Reader of the file.
	 * @param key
	 *            The key for finding the value.
	 * @param endCondition
	 *            The line prefix at which the search stops.
	 * @param separator
	 *            The separator between key and value.
	 * @param caseInsensitive
	 *            If the key is matched regardless of case.
	 * @return The value or null of not found.
	 * @throws IOException
	 *             If there is an error on the readed file during the process.
	 * @throws FunctionalException
	 *             If the file is not formated correctly.
	 */
	public String getValue(LineNumberReader reader, String key, String endCondition, String separator, boolean caseInsensitive)
			throws IOException, FunctionalException;

}
