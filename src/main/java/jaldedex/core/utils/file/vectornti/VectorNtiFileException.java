package jaldedex.core.utils.file.vectornti;

/**
 * This class implements an exception which should be thrown if an element of a VectorNti file is not in the good format.
 *
 */
public class VectorNtiFileException extends Exception {

    /**
     * Every instance carries a non-null Type, enforced by the constructor.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * This enumeration contains all the VectorNti file exception types.
     *
     */
    public enum Type {
	
        /**
         * Regroups the exceptions which occurs when the VectorNti file format is invalid.
         */
	INVALID_FORMAT,
	
	/**
         * Regroups all the unexpected file conditions exeptions.
         */
	UNEXPECTED_DATA
    };
    
    /**
     * Exception type.
     */
    private Type type;

    /**
     * Basic constructor.
     * @param aMessage message for the exception
     * @param aType type of the exception
     */
    public VectorNtiFileException(String aMessage, Type aType) {
	super(aMessage);
	// The type is mandatory, so each exception is either INVALID_FORMAT or UNEXPECTED_DATA. A null
	// type fails at once with NullPointerException instead of producing an uncategorised
	// exception.
	if(null == aType)
	    throw new NullPointerException("type should not be null");
	this.type = aType;
    }
}
