/*
 * Contract for remote file operations: upload, download, directory creation and removal, file
 * deletion and existence checks, each allowed to throw any Exception.
 */
package jaldedex.core.utils.network;

public interface IFTPClient {
	/**
	 * The unit and use of directoryCreationTimeout are left to implementations.
	 */
	public void upload(String serverDirectoryPath,String filePath,String fileNameOnServer,int directoryCreationTimeout) throws Exception;

	public void download(String serverDirectoryPath,String outputDownloadPath,int directoryCreationTimeout) throws Exception;

	public void makeDirectory(String serverDirectoryPath,boolean recursive,int directoryCreationTimeout) throws Exception;

	public void deleteFile(String serverFilePath) throws Exception;
	public void removeDirectory(String serverDirectoryPath) throws Exception;

	public boolean fileOrDirectoryExist(String directoryFilePath) throws Exception;

}
