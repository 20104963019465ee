package jaldedex.core.utils.format;

import java.io.File;
import java.io.IOException;

/**
 * This class contains formatting utility method relative to Java File class.
 *
 */
public class FileFormatter extends AbstractFormatter {

    /** The Constant ABSOLUTE_PATH. */
    public static final int ABSOLUTE_PATH = 1;
    
    /** The Constant CANONICAL_PATH. */
    public static final int CANONICAL_PATH = 2;
    
    /** The Constant NAME. */
    public static final int NAME = 3;
    
    /** The Constant PARENT. */
    public static final int PARENT = 4;
    
    /** The Constant PATH. */
    public static final int PATH = 5;

    /**
     * Instantiates a new file formatter.
     */
    public FileFormatter() {
	super();
    }

    /**
     * Instantiates a new file formatter.
     * 
     * @param labelForNull the label to be used for a a null file
     */
    public FileFormatter(String labelForNull) {
	super(labelForNull);
    }

    /**
     * Just print the file in the asked format.
     * 
     * @param file File to format
     * @param propertyToGet  Integer to get the attribute of the file you want to get. It can be 1 : AbsolutePath , 2 : CanonicalPath , 3 : Name , 4 : Parent , 5 : Path
     * 
     * @return String of the file
     * 
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public String format(File file, Integer propertyToGet) throws IOException {

	// A null file returns labelForNull before the property is checked, so a bad identifier is only
	// rejected for a non-null file.
	if(file != null) {
	    // propertyToGet is unboxed for the switch, so null throws NullPointerException. Values
	    // outside 1 to 5 throw IllegalArgumentException.
	    switch(propertyToGet) {
	    case ABSOLUTE_PATH:
		return file.getAbsolutePath();

	    case CANONICAL_PATH:
		// Only this case can throw IOException, since it resolves the path against the file
		// system.
		return file.getCanonicalPath();

	    case NAME:
		return file.getName();

	    case PARENT:
		// getParent returns null when the path has no parent part.
		return file.getParent();

	    case PATH:
		return file.getPath();

	    default:
		throw new IllegalArgumentException("The identifier given for the propertie to get is not valid");
	    }
	}
	return labelForNull;
    }

}
