package jaldedex.core.utils.file.vectornti;

import jaldedex.core.utils.file.exceptions.FileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The VectorNtiFileReader class is responsible of parsing an existing VectorNti file to read the sequence inside.
 * 
 */
public class VectorNtiFileReader {

    /**
     * Basic constructor.
     */
    public VectorNtiFileReader() {
	
    }
    
    /**
     * Read the VectorNti file at the given path.
     * @param path path of the file to be read
     * @return a list of string with the accession (at index 0) and the sequence (at index 1)
     * @throws VectorNtiFileException
     * @throws FileException
     * @throws FileNotFoundException
     */
    public List<String> read(String path) throws VectorNtiFileException, FileException, FileNotFoundException {
	// A null path is rejected before any file is opened.
	if(null == path)
	    throw new NullPointerException("path should not be null");
	
	File file = new File(path);
	String fileName = file.getName();
	LineNumberReader reader = null;
	List<String> result = null;
	try {
	    reader = new LineNumberReader(new FileReader(file));
	    result = read(reader, fileName);
	    reader.close();
	} catch (FileNotFoundException e) {
	    // A missing file is rethrown unchanged, so callers can tell it apart from other I/O
	    // errors. Those are wrapped as FileException of type UNEXPECTED.
	    throw e;
	} catch(IOException e) {
	    String error = "Unexpected io exception occurs while parsing file : " + fileName;
	    throw new FileException(FileException.Type.UNEXPECTED, error, e);
	} finally {
	    if(reader != null) {
		try {
		    reader.close();
		} catch (IOException e) {
		    String error = "Unexpected io exception while closing reader for file : " + fileName;
		    throw new FileException(FileException.Type.UNEXPECTED, error, e);
		}
	    }
	}
	return result;
    }

    /**
     * Read a VectorNti file.
     * @param reader reader to the file to be read
     * @param fileName name of the file (for error message)
     * @return a list of string with the accession (at index 0) and the sequence (at index 1)
     * @throws FileException
     * @throws IOException
     * @throws VectorNtiFileException
     */
    List<String> read(LineNumberReader reader, String fileName) throws FileException, IOException, VectorNtiFileException {
	String fileLine;
	List<String> resultValue = new LinkedList<String>();
	StringBuffer seqBuffer = new StringBuffer();
	
	if(null == reader)
	    throw new NullPointerException("reader shouldn't be null");
	
	fileLine = reader.readLine();
	// An empty file is reported as a FileException of type EMPTY_FILE, not as a VectorNti format
	// error.
	if(fileLine==null) {
	    String error = "Unexpected empty file : " + fileName;
	    throw new FileException(FileException.Type.EMPTY_FILE, error);
	}
	
	// The whole first line must be "ID", whitespace, a word token, whitespace and at least one
	// more character. For "ID   ABC12  linear" the accession is "ABC12".
	Pattern pid = Pattern.compile("^ID\\s+(\\w+)\\s+.+");
	Matcher mid = pid.matcher(fileLine);
	boolean idvalid = mid.matches();
	
	if(idvalid) {
	    String sid = mid.group(1);
	    resultValue.add(0, sid);
	} else {
	    String error = "The first line is not at the ID VectorNTI format in file: " + fileName;
	    throw new VectorNtiFileException(error, VectorNtiFileException.Type.INVALID_FORMAT);
	}
	
	// flag to know if we are in the CC VNTOLIGSEQ part
	boolean oligseq = false;
	// '//' line read
	boolean twoSlashes = false;
	
	// 1 or more CC VNTOLIGSEQ line and '//'
	Pattern pseq = Pattern.compile("^CC\\s+VNTOLIGSEQ\\|(\\S+)\\|.*");
	
	// Lines before the first VNTOLIGSEQ line are skipped. After it only further VNTOLIGSEQ lines
	// or the "//" line may appear, and nothing may follow "//".
	while((fileLine = reader.readLine()) != null) {
	    Matcher mseq = pseq.matcher(fileLine);
	    boolean seqvalid = mseq.matches();
	    
	    // This is tested on the line read after "//", so even a blank trailing line is rejected.
	    if(twoSlashes) {
		String error = "One line after the end_of_file marker (//) in file : " + fileName;
		throw new VectorNtiFileException(error, VectorNtiFileException.Type.INVALID_FORMAT);
	    }
	    
	    if(seqvalid) {
		String sseq = mseq.group(1);
		// The fields between the first two '|' after VNTOLIGSEQ are concatenated in file order to
		// form the sequence.
		seqBuffer.append(sseq);
		oligseq = true;
	    }
	    else if(fileLine.matches("^CC\\sVNTOLIGSEQ.*")) {
		// A line that starts with CC, one whitespace and VNTOLIGSEQ but fails the full pattern is
		// an error rather than being skipped.
		String error = "One VNTOLIGSEQ line is not correct in file : " + fileName;
		throw new VectorNtiFileException(error, VectorNtiFileException.Type.INVALID_FORMAT);
	    }
	    else if(fileLine.matches("^//")) {
		// The '//' (end_of_file marker) line appears once at the end of the file
		twoSlashes = true;
	    }
	    else {
		// no other line may follow the VNTOLIGSEQ lines
		if(oligseq) {
		    String error = "This line must be an OLIGSEQ line in file : " + fileName;
		    throw new VectorNtiFileException(error, VectorNtiFileException.Type.INVALID_FORMAT);
		}
	    }
	}
	
	// Both the "//" line and at least one non-empty sequence field are required, checked in that
	// order.
	if(!twoSlashes) {
	    String error = "No end_of_file marker line (//) in file : " + fileName;
	    throw new VectorNtiFileException(error, VectorNtiFileException.Type.INVALID_FORMAT);
	}
	
	int seqsize = seqBuffer.length();
	if(seqsize == 0){
	    String error = "No VNTOLIGSEQ line in file : " + fileName;
	    throw new VectorNtiFileException(error, VectorNtiFileException.Type.INVALID_FORMAT);
	}
	
	resultValue.add(1, seqBuffer.toString());
	return resultValue;

    }

}
