package jaldedex.core.utils.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;

/**
 * This class contains formatting utility method to print numerical value using Fortran style.
 */
public class FortranFormatter {
    
    /**
     *  This method format the Double value with the requested size and number of digits of decimal.
     * <p> The input double value must be contained in the limit of the requested format.<br>
     * For example, you can't give this method a 123456789.12 double to format with a size limited to 9 for all the big number and at least two numbers after the comma. (9-2= 7 zones for integral part but the number gives 8 zones for this part)
     * <p> Compute the string representation of this double, handling properly the sign
     * <p> Indeed, handle the sign, we should treat it differently if we have a negative or positive value. 
     * <ul>
     * <li> In case of positive number we should try this formatting :
     * <p><code> ########0.#### </code><br>
     * <li> In case of negative number we should try this formatting :
     * <p><code> -#######0.#### </code><br>
     * </ul>
     * 
     * <p> Adjust the resulting string to the required size (justified to the right)
     * 
     * @param value Double value to format
     * @param numberOfCharacters The number of characters (including the decimal point)
     * @param numberOfDigits The number of digits after the decimal point
     * 
     * @return String representing the formatted double
     */
    public static String fortranFormat(Double value, int numberOfCharacters, int numberOfDigits) {
	
	if(numberOfDigits < 0) {
	    throw new IllegalArgumentException("The number of digits must be superior or equal to 0.");
	}
	
	// At least one integer position and the decimal point must fit. Width 8 with 2 digits is
	// allowed, width 4 with 2 is not.
	if(numberOfCharacters <= numberOfDigits + 2) {
	    throw new IllegalArgumentException("The number of characters must be strictly superior to the number of digits + 2.");
	}
	
	//Warns the user if the double value can't enter in the desired format by the parameters numberOfCharacters and numberOfDigits
	StringBuffer sb = new StringBuffer();
	
	int numberOfCharactersBeforePoint = 0;
	// value is unboxed here, so null throws NullPointerException. A negative value gives one
	// integer position to the minus sign.
	if(value < 0){
	    // Depending if we have a negative or positive value.
	    numberOfCharactersBeforePoint = numberOfCharacters - numberOfDigits - 2;
	    sb.append("-");
	}
	else {
	    numberOfCharactersBeforePoint = numberOfCharacters - numberOfDigits - 1;
	}
	
	for(int i = 1 ; i <= numberOfCharactersBeforePoint ; i++){
	    sb.append("9");
	}
	
	sb.append(".");
	
	for(int i = 1 ; i <= numberOfDigits ; i++){
	    sb.append("9");
	}
	
	// limitValue is the widest value the field holds. Width 8 with 2 digits gives 99999.99, or
	// -9999.99 for a negative value. The unrounded value is compared.
	Double limitValue = new Double(sb.toString());

	if(value < 0){
	    if(value < limitValue){
		throw new IllegalArgumentException("The double value can't be formatted with the asked format.");
	    }
	}
	else{
	    if(value > limitValue){
		throw new IllegalArgumentException("The double value can't be formatted with the asked format.");
	    }
	}
    
	sb = new StringBuffer();
	//Build the String representing this double. 
	for(int i = 1 ; i <= numberOfCharacters - numberOfDigits - 2 ; i++){
	    sb.append("#");
	}

	sb.append("0.");
        
	for(int i = 1 ; i <= numberOfDigits ; i++){
            sb.append("0");
        }

	DecimalFormat format = new DecimalFormat();
	format.applyPattern(sb.toString());
	format.setGroupingUsed(false);
	// The decimal separator is forced to '.' whatever the default locale. Grouping is off, so no
	// thousand separators widen the field.
	Locale currentLocale = Locale.getDefault();
	DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(currentLocale);
	otherSymbols.setDecimalSeparator('.');
	format.setDecimalFormatSymbols( otherSymbols );

	sb = new StringBuffer();
	String s = format.format(value, sb, new FieldPosition(0)).toString();
       
	// The result is padded on the left with spaces, e.g. 3.14159 with 8 and 2 gives "    3.14".
	return StringFormatter.justify(s, numberOfCharacters, true) ;
    }
    
    /** 
     * This method format the Integer value with the requested size.
     * <p> The input integer value must be contained in the limit of the requested format.<br>
     * For example, you can't give this method a 123456789 integer to format with a size limited to 5.
     * 
     * @param value the integer to format
     * @param numberOfCharacters the number of characters that should contains the string representation of this integer
     * 
     * @return the string result of this integer representation
     * 
     */
    public static String fortranFormat(Integer value, int numberOfCharacters) {
	
	/* Warns the user if the integer value can't enter in the desired format by the parameter numberOfCharacters */
	StringBuffer sb = new StringBuffer();
	
	//Depending if we have a negative or positive value.
	if(value < 0){
	    // The minus sign takes one character, so width 5 allows -9999 up to 99999.
	    sb.append("-");
	    for(int j = 1 ; j <= numberOfCharacters-1 ; j++ ){
		sb.append("9");  
	    }
	}
	else{
	    for(int j = 1 ; j <= numberOfCharacters ; j++ ){
		sb.append("9");        
	    }
	}

	Double limitValue = new Double(sb.toString());

	if(value < 0){
	    if(value < limitValue){
		throw new IllegalArgumentException("The integer value can't be formatted with the asked format.");
	    }
	}
	else{
	    if(value > limitValue){
		throw new IllegalArgumentException("The integer value can't be formatted with the asked format.");
	    }
	}

	String s = Integer.toString(value);
	// The result is padded with leading spaces, e.g. 42 with width 5 gives "   42".
	return StringFormatter.justify(s, numberOfCharacters, true) ;
    }
}
