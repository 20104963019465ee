package jaldedex.core.utils.file;

import jaldedex.core.utils.file.exceptions.FileException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.util.List;

/**
 * Methods declaring IOException or FileException pass filesystem failures on to the caller.
 */
public interface IFileManager {

	/**
	 * compare file reader one line by line with another and stores the line numbers of different lines in a List object.
	 */
	public String compareFilesLineByLine(LineNumberReader  input1 , LineNumberReader input2 ,
											File comparisonFile1, File comparisonFile2,  List<Integer> listDiff)
			throws IOException;
	
	/**
	 * Same comparison as the overload above, but with no list to collect the differing line
	 * numbers; the returned String is the only result.
	 */
	public String compareFilesLineByLine(LineNumberReader  input1 , LineNumberReader input2 ,
			File comparisonFile1, File comparisonFile2)
	throws IOException;
		
	/**
	 * Check if the path is valid to be used for data storage and if not try to create it.
	 * @throws FileException
	 */
	public void checkDirectory(String directoryPath) throws FileException;
	
	public void deleteFiles(File dir);

	/**
	 * Recursively copies a directory and its contents to another directory.
	 */
	public void copyDirectory(File srcDirectory, File destinationDirectory) throws IOException ;
	
	/**
	 * Deletes a file when the application exits.
	 */
	public void deleteFilesOnExit(File file);
	
	/**
	 * Gets the extension of a file.
	 */
	public String getExtension(File file);
	
	public String getPath(String basePath, Object string);
	
	public void writeInputStreamToFile(File file, InputStream iStream, boolean forceClose)throws IOException;
	
	public byte[] fileToBytesArray(File file) throws  IOException ;
	
	/**
	 * Convert a file in array of bytes to a file object
	 */
	public File bytesArrayToFile(byte[] bytes, File outFile) throws IOException ;

	
}
