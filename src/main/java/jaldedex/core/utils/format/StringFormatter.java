package jaldedex.core.utils.format;

import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.LogFactory;

/**
 * This class contains formatting utility method relative to this abstract data type.
 */
public class StringFormatter extends AbstractFormatter {
    
    /** The label for empty value. */
    private String labelForEmpty;

    /**
     * Instantiates a new string formatter.
     */
    private StringFormatter() {
	// Private, so instances come from the public constructor, which sets both labels; either may
	// be null.
	super();
    }

    /**
     * Instantiates a new string formatter.
     * 
     * @param labelForEmpty the label for empty value
     * @param labelForNull the label for null value
     */
    public StringFormatter(String labelForEmpty, String labelForNull) {
	super();
	this.labelForEmpty = labelForEmpty;
	this.labelForNull = labelForNull;
    }

    /**
     * This formatting function prints a cleaned string. It means the following feature: if a the to-be-formatted string is empty, the value for empty is returned.
     * 
     * @param string String to be formatted
     * 
     * @return String of the formatted String object
     */
    public String format(String string) {
	if (string != null) {
	    // An empty string becomes labelForEmpty only when that label is set; otherwise it is
	    // returned unchanged.
	    if (string.isEmpty() && labelForEmpty != null) {
		return labelForEmpty;
	    }
	    return string;
	} else {
	    return labelForNull;
	}
    }

  
    /**
     * Justify the string s to be justified to the right or to the left depending the boolean justifiedRight. The number given will print the string s which must have the size of the parameter numberOfCharacters.
     * 
     * @param s String to justify
     * @param numberOfCharacters number of character that have to be printed
     * @param justifiedRight True if the string will be justified to the right
     * 
     * @return String of the justified String 
     */
    public static String justify(String s, int numberOfCharacters, boolean justifiedRight) {

	// Pads with spaces to exactly numberOfCharacters: justify("ab", 5, true) gives "   ab" and
	// with false gives "ab   ". A longer string throws rather than being cut.
	int numberOfBlanks = numberOfCharacters - s.length();
	StringBuilder stringBuilder = new StringBuilder();

	if (numberOfBlanks < 0) {
	    throw new IllegalArgumentException("The string to justitfy is longer than the numbers of characters given in parameter.");
	}
	// If we have enough blank to justify and we want justify it to the right.
	if (justifiedRight) {
	    for (; numberOfBlanks > 0; numberOfBlanks--) {
		stringBuilder.insert(0, " ");
	    }
	    stringBuilder.append(s);
	} else { // The string will be justify to the left (justifiedRight == false)
	    stringBuilder.append(s);
	    for (; numberOfBlanks > 0; numberOfBlanks--) {
		stringBuilder.append(" ");
	    }
	}
        
	return stringBuilder.toString();
    }
    
    /**
     * This formatting method prints to System.out the bytes, code points, chars and hexadecimal bytes of a string using the given encoding.
     * @param value String that we want bytes to see the difference between Low and Max
     * @param encoding encoding we want to see effect on bytes
     * */
    public static void formatAndPrintUsingSpecificEncoding(String value, String encoding){  
	byte[] bytes = null;
	
	// Output goes to System.out. The header is printed before the encoding is tried, so an
	// unsupported encoding leaves only that header, and the error is logged.
	System.out.print("Get bytes with encoding "+encoding);
	try {
	    bytes = value.getBytes(encoding);
	    System.out.println("\nBytes : ");
	    for(int i = 0 ; i < bytes.length ;i++) {
		System.out.print(bytes[i]+" ");
	    }
	    
	    System.out.println("\nInt : ");

	    int codePointsNb = value.codePointCount(0, value.toCharArray().length);
	    for(int i = 0 ; i < codePointsNb ;i++) {
		int intValue = value.codePointAt(value.offsetByCodePoints(0, i));
		System.out.print(intValue+" ");
	    }
	    
	    // Unlike the Bytes and Hex lines, the Chars line shows the UTF-16 units of the Java
	    // string, which do not depend on the encoding.
	    System.out.println("\nChars : ");
	    char [] chars = value.toCharArray();
	    for(int i = 0 ; i < chars.length ;i++) {
		System.out.print(chars[i]+" ");
	    }
	    
	    System.out.println("\nHex : ");
	    for(int i = 0 ; i < bytes.length ;i++) {
		System.out.print(UnicodeFormatter.byteToHex(bytes[i]) +" ");
	    }
	    System.out.println();
	    System.out.println();

	} catch (UnsupportedEncodingException e) {
	    if (LogFactory.getLog(StringFormatter.class).isErrorEnabled()) {
		LogFactory.getLog(StringFormatter.class).error("Unsupported encoding " + encoding, e);
	    }
	}
    }

}
