package jaldedex.core.utils.file.generic.reader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 
 * This interface define methods for reading simple file without structure or fixed structure.
 * 
 */
public interface ISimpleFileReader {

	/**
	 * Reader of full file. (In general for file without structure or very small structure)
	 * 
	 * @param filePath
	 *            The path of the readed file.
	 * 
	 * @return The content of the file in a string.
	 * @throws IOException
	 *             If there is an error here the readed file during the process.
	 * @throws FileNotFoundException
	 *             If the file is not a file.
	 */
	public String read(String filePath) throws IOException, FileNotFoundException;

	/**
	 * Reads the full content of a plateform compliant file. (In general for file without structure or very small structure)
	 * 
	 * @param filePath
	 *            The path of the readed file.
	 * @param plateformCompatibility
	 *            The plateform with or without "\r\n" separator. It could be : UNIX or MAC. Other value or null is considered as Windows.
	 * 
	 * @return The content of the file in a string.
	 * @throws IOException
	 *             If there is an error here the readed file during the process.
	 * @throws FileNotFoundException
	 *             If the file is not a file.
	 */
	public String read(String filePath, String plateformCompatibility) throws IOException, FileNotFoundException;

	/**
	 * The method read an entire file and encode it in Base64 readable string.
	 * 
	 * @param file
	 *            The file to read.
	 * @return The Base64 encoded content of the file.
	 * @throws IOException
	 *             The file cannot be readed.
	 */
	public String readAndEncodeInBase64(File file) throws IOException;

	/**
	 * The method read an entire file.
	 * 
	 * @param file
	 *            The file to read.
	 * @return An array of bytes.
	 * @throws IOException
	 *             The file cannot be readed.
	 */
	public byte[] loadFile(File file) throws IOException;
}
