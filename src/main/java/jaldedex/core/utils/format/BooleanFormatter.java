package jaldedex.core.utils.format;

/**
 * This class contains formatting utility method relative to this abstract data type.
 *
 */
public class BooleanFormatter {
    
    /** The label for true value. */
    private String labelForTrue;
    
    /** The label for false value. */
    private String labelForFalse;
    
    /** The label for null value. */
    private String labelForNull;

    /**
     * Instantiates a new boolean formatter.
     */
    private BooleanFormatter() {
	// Private, so every formatter is built through a public constructor that checks the true and
	// false labels.
	super();
    }

    /**
     * Instantiates a new boolean formatter.
     * 
     * @param labelForTrue the label for true value
     * @param labelForFalse the label for false value
     */
    public BooleanFormatter(String labelForTrue, String labelForFalse) {
	// Two-label form: a null value formats as null.
	this(labelForTrue, labelForFalse, null);
    }

    /**
     * Instantiates a new boolean formatter.
     * 
     * @param labelForTrue the label for true value
     * @param labelForFalse the label for false value
     * @param labelForNull the label for null value
     */
    public BooleanFormatter(String labelForTrue, String labelForFalse, String labelForNull) {
	this();
	// The true and false labels are mandatory. The null label may be null, and then format(null)
	// returns null.
	if(labelForTrue!=null&&labelForFalse!=null) {
	    this.labelForTrue = labelForTrue;
	    this.labelForFalse = labelForFalse;
	    this.labelForNull = labelForNull;
	} else {
	    throw new IllegalArgumentException("labelForTrue and labelForFalse cannot be null");
	}
    }

    /**
     * Format the boolean value in the asked String format.
     * 
     * @param booleanValue Boolean to format
     * 
     * @return String of the formatted Boolean
     */
    public String format(Boolean booleanValue) {
	// A null Boolean is tested before unboxing, which would otherwise throw NullPointerException.
	if(booleanValue!=null) {
	    if(booleanValue) {
		return labelForTrue;
	    }
	    else {
		return labelForFalse;
	    }
	}
	else {
	    return labelForNull;
	}
    }

    /**
     * Gets the label for false value.
     * 
     * @return labelForFalse the format of the label for false value
     */
    public String getLabelForFalse() {
        return labelForFalse;
    }

    /**
     * Gets the label for null value.
     * 
     * @return String which is the format of the label for null value
     */
    public String getLabelForNull() {
	return labelForNull;
    }

    /**
     * Gets the label for true value.
     * 
     * @return String which is the format of the label for true value
     */
    public String getLabelForTrue() {
        return labelForTrue;
    }
    
}
