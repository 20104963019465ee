package jaldedex.core.utils.format;

/**
 * This class define the basic attributes of every formatter class.
 */
public class AbstractFormatter {
    
    /** The label for null value. */
    protected String labelForNull;
    
    /**
     * Instantiates a new abstract formatter.
     */
    public AbstractFormatter() {
	// labelForNull stays null here, so subclasses built this way return null for a null input.
	super();
    }

    /**
     * Instantiates a new abstract formatter.
     * 
     * @param labelForNull the label for null value
     */
    public AbstractFormatter(String labelForNull) {
	super();
	this.labelForNull = labelForNull;
    }
}
