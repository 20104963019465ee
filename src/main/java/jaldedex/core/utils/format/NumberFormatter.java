package jaldedex.core.utils.format;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * This class contains formatting utility method relative to this abstract data type.
 */
public class NumberFormatter extends AbstractFormatter {

    /** The number format to be used for the formatting of the numbers. */
    private NumberFormat numberFormat;

    /**
     * Instantiates a new number formatter.
     * 
     * @param labelForNull the label for null value
     */
    public NumberFormatter(String labelForNull) {
	super(labelForNull);
	// Locale.ENGLISH fixes '.' as decimal and ',' as grouping separator regardless of the default
	// locale, e.g. 1234.5 prints "1,234.5".
	this.numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    }

    /**
     * Instantiates a new number formatter, overriding the default number formatter with the use of a specific number formatting.
     * 
     * @param labelForNull the label for null value
     * @param numberFormat Number formatting to be used
     */
    public NumberFormatter(String labelForNull, NumberFormat numberFormat) {
	super(labelForNull);
	// A missing format is rejected here, so format(Number) never fails for lack of one.
	if (numberFormat == null) {
	    throw new IllegalArgumentException("The numberFormat argument cannot be null");
	}
	this.numberFormat = numberFormat;
    }

    /**
     * Format the Number in the asked String format using the standard format for the number type : Exemple, decimal for java.lang.double.
     * 
     * @param number This Number to formate.
     * 
     * @return String of the formatted Number
     */
    public String format(Number number) {
	if (number != null) {
	    return numberFormat.format(number);
	} else {
	    return labelForNull;
	}
    }

    /**
     * Format the Number in the asked String format using the given number format.
     * 
     * @param number Number to be formatted
     * @param nf Number formatting to be used
     * 
     * @return String of the formatted Number
     */
    public String format(Number number, NumberFormat nf) {
	// nf is used only for a non-null number. A null number returns labelForNull without touching
	// nf.
	if (number != null) {
	    return nf.format(number);
	} else {
	    return labelForNull;
	}
    }

    /**
     * Gets the label for null value.
     * 
     * @return String which is the format of the label for null value
     */
    public String getLabelForNull() {
	return labelForNull;
    }

}
