package jaldedex.core.utils.file.zip;

import jaldedex.core.exceptions.TechnicalException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Implementer of the IZipper, main responsibility is to make compression of files whereever
 * their type is.
 *
 */
public class Zipper implements IZipper {
	
	@Override
	public void zip(String sourceLocation, String destinationLocation) {
		// A null extension list means every file of the source folder is zipped; subfolders are
		// left out.
		zip(sourceLocation, destinationLocation, null);
	}

	@Override
	public void zip(String sourceLocation, String destinationLocation, List<String> allowedFileExtensions) {
		File sourceLocationFile = new File(sourceLocation);
		File[] files = null;
		Set<File> filesList = new LinkedHashSet<File>();
		
		if(!sourceLocationFile.isDirectory()) {
			throw new TechnicalException(sourceLocation + " is not a folder");
		}
		// An empty list is treated like null. Each extension is listed separately; a name
		// matching two given extensions is added once.
		if(allowedFileExtensions != null && !allowedFileExtensions.isEmpty()) {
			for(String fileExtension : allowedFileExtensions) {
			    files = sourceLocationFile.listFiles(new FileListFilter(fileExtension)); 
			    filesList.addAll(Arrays.asList(files));
			}
			files = new File[filesList.size()];
			int i = 0;
			for(File file : filesList) {
				files[i++] = file;
			}
		}
		else {
			files = sourceLocationFile.listFiles(File::isFile);
		}
		
	    byte[] buf = new byte[1024];
	    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(destinationLocation))) {
	        
	        for(File file : files) {
	        	try (FileInputStream in = new FileInputStream(file)) {
	            // Entries are named by the bare file name, so the archive is flat, with no
	            // directory part.
	            out.putNextEntry(new ZipEntry(file.getName()));	            

	            int len;
	            // Contents are copied in chunks of up to 1024 bytes. read returns -1 at end of
	            // file, which ends the loop.
	            while ((len = in.read(buf)) > 0) {
		            out.write(buf, 0, len);
		        }
	            out.closeEntry();
	        	}
	        }
	    } catch (IOException e) {
	    	// errors while zipping are reported to the caller
	    	throw new TechnicalException(e);
	    }
	}
    
    /**
     * This class is created for filtering the list of file to obtain thoes
     * with a filterd extention
     *
     */
    class FileListFilter implements FilenameFilter {
        private String fileExtension;
        
        /**
         * Basic constructor
         * @param fileExtension file extention to filter
         */
        public FileListFilter(String fileExtension) {
            this.fileExtension = fileExtension;
        }
        
        @Override
        public boolean accept(File directory, String filename) {
            boolean fileOK = false;
            if (fileExtension != null) {
                // The match is case-sensitive and adds the dot. "txt" accepts "a.txt" but not
                // "a.TXT" or "atxt", and a null extension accepts nothing.
                fileOK = filename.endsWith('.' + fileExtension);
            }
            return fileOK;
        }
    }
}
