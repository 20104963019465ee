package jaldedex.core.utils.file.zip;

import java.util.List;

/**
 * This interface is declared for makeing a compression of a folder or a set of files of differents extantions
 *
 */
public interface IZipper {

	/**
	 * This method is responsible on zipping files.
	 * @param sourceLocation folder of files to zip
	 * @param destinationLocation path of the zip file (compressed file)
	 * @param allowedFileExtensions list allowed file extentions that will participate
	 *  in the compression process , if null or empty compress all files inside the folder
	 */
	public void zip(String sourceLocation, String destinationLocation, List<String> allowedFileExtensions);
	
	/**
	 * This method is responsible on zipping files.
	 * @param sourceLocation folder of files to zip
	 * @param destinationLocation path of the zip file (compressed file)
	 */
	public void zip(String sourceLocation, String destinationLocation);
}
