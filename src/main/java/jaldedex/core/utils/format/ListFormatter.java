package jaldedex.core.utils.format;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * This class contains formatting utility method relative to this abstract data type.
 */
public class ListFormatter extends AbstractFormatter {

    /**
     * String used at the beginning of the list (for example : (
     */
    private String beginDelimiter;

    /** String used at the end of the list (for example : ) */
    private String endDelimiter;

    /** String used between each element (for example , ). */
    private String separator;

    /**
     * Default contructor.
     * 
     * @param beginDelimiter the begin delimiter
     * @param endDelimiter the end delimiter
     * @param separator the separator
     * @param labelForNull the label for null value
     */
    public ListFormatter(String beginDelimiter, String endDelimiter, String separator, String labelForNull) {
	// Without a null label, a null or empty list prints as the bare delimiters, e.g. "(" and ")"
	// give "()".
	if(labelForNull == null) {
	    this.labelForNull = beginDelimiter + endDelimiter;
	} else {
	    this.labelForNull = labelForNull;
	}
	// Both delimiters are required. The separator may be null, which StringBuilder appends as
	// "null" between elements.
	if (beginDelimiter != null && endDelimiter != null) {
	    this.beginDelimiter = beginDelimiter;
	    this.endDelimiter = endDelimiter;
	    this.separator = separator;
	} else {
	    throw new IllegalArgumentException("beginDelimiter and endDelimiter cannot be null");
	}
    }

    /**
     * This formatting function prints a list of numbers.
     * 
     * @param numbers List to be formatted
     * @param numberFormatter Number formatter to be used
     * 
     * @return String of the formatted ListFormatter
     */
    public String format(List<Number> numbers, NumberFormatter numberFormatter) {
	// Null and empty lists both return labelForNull. Otherwise the separator goes only between
	// elements, e.g. a, b with "(", ")" and "," give "(a,b)".
	if (numbers != null && !numbers.isEmpty()) {
	    StringBuilder sb = new StringBuilder();
	    sb.append(beginDelimiter);
	    for (int i = 0; i < numbers.size(); i++) {
		if (i > 0) {
		    sb.append(separator);
		}
		// Handling of a null element is left to numberFormatter, which must not be null for a
		// non-empty list.
		sb.append(numberFormatter.format(numbers.get(i)));
	    }
	    sb.append(endDelimiter);
	    return sb.toString();
	}
	else {
	    return labelForNull;
	}
    }

    /**
     * This formatting function prints a list of boolean.
     * 
     * @param booleans List to be formatted
     * @param booleanFormatter Boolean formatter to be used
     * 
     * @return String of the formatted ListFormatter
     */
    public String format(List<Boolean> booleans, BooleanFormatter booleanFormatter) {
	if (booleans != null && !booleans.isEmpty()) {
	    StringBuilder sb = new StringBuilder();
	    sb.append(beginDelimiter);
	    for (int i = 0; i < booleans.size(); i++) {
		if (i > 0) {
		    sb.append(separator);
		}
		// A null element prints as booleanFormatter's null label, which may itself be null.
		sb.append(booleanFormatter.format(booleans.get(i)));
	    }
	    sb.append(endDelimiter);
	    return sb.toString();
	} else {
	    return labelForNull;
	}
    }

    /**
     * This formatting function prints a cleaned list of boolean. It means that if a value is null, the value is not displayed.
     * 
     * @param beginDelimiter the begin delimiter
     * @param separator the separator
     * @param endDelimiter the end delimiter
     * @param labelForNull the label for null value
     * @param booleans new boolean array to be formatted
     * @param valuesForTrue the values for true
     * @param valuesForFalse the values for false
     * @param valuesForNull the values for null
     * 
     * @return String of the formated ListFormatter
     */
    public static String format(String beginDelimiter, String separator, String endDelimiter, String labelForNull, Boolean[] booleans,
	String[] valuesForTrue, String[] valuesForFalse, String[] valuesForNull) {

	// Each position i prints valuesForTrue[i], valuesForFalse[i] or valuesForNull[i], chosen by
	// booleans[i]. All three arrays must be at least as long as booleans.
	if (booleans != null && booleans.length != 0) {
	    // Tracks whether anything has been printed yet, so a skipped position never leaves a
	    // leading or doubled separator.
	    Boolean firstValueToBePrint = true;
	    StringBuilder sb = new StringBuilder();
	    sb.append(beginDelimiter);
	    for(int i=0; i<booleans.length; i++) {
		if(booleans[i] != null) {
		    // A null label at a position drops that value. If every value is dropped, the result
		    // is just the two delimiters.
		    if(booleans[i] && valuesForTrue[i] != null) {
			if(firstValueToBePrint) firstValueToBePrint = false;
			else sb.append(separator);
			sb.append(valuesForTrue[i]);
		    }
		    if(!booleans[i] && valuesForFalse[i] != null) {
			if(firstValueToBePrint) firstValueToBePrint = false;
			else sb.append(separator);
			sb.append(valuesForFalse[i]);
		    }
		}
		else {
		    if(valuesForNull[i] != null) {
			if(firstValueToBePrint) firstValueToBePrint = false;
			else sb.append(separator);
			sb.append(valuesForNull[i]);
		    }
		}
	    }
	    sb.append(endDelimiter);
	    return sb.toString();
	}
	else {
	    return labelForNull;
	}
    }

    /**
     * This formatting function prints a list of Strings.
     * 
     * @param strings List to be formatted
     * @param stringFormatter String formatter to be used
     * 
     * @return String of the formatted ListFormatter
     * 
     */
    public String format(List<String> strings, StringFormatter stringFormatter) {
	if (strings != null && !strings.isEmpty()) {
	    StringBuilder sb = new StringBuilder();
	    sb.append(beginDelimiter);
	    for (int i = 0; i < strings.size(); i++) {
		if (i > 0) {
		    sb.append(separator);
		}
		sb.append(stringFormatter.format(strings.get(i)));
	    }
	    sb.append(endDelimiter);
	    return sb.toString();
	} else {
	    return labelForNull;
	}
    }
    
    /**
     * This formatting function prints a list of File.
     * 
     * @param files List to be formatted
     * @param fileFormatter File formatter to be used
     * @param propertyToGet  Integer to get the attribute of the file you want to get. It can be 1 : AbsolutePath , 2 : CanonicalPath , 3 : Name , 4 : Parent , 5 : Path
     * 
     * @return String of the formatted ListFormatter
     * 
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public String format(List<File> files, FileFormatter fileFormatter, Integer propertyToGet) throws IOException {
	if (files != null && !files.isEmpty()) {
	    StringBuilder sb = new StringBuilder();
	    sb.append(beginDelimiter);
	    for (int i = 0; i < files.size(); i++) {
		if (i > 0) {
		    sb.append(separator);
		}
		// The same propertyToGet applies to every file, and a null element prints as
		// fileFormatter's null label.
		sb.append(fileFormatter.format(files.get(i), propertyToGet));
	    }
	    sb.append(endDelimiter);
	    return sb.toString();
	} else {
	    return labelForNull;
	}
    }
}
