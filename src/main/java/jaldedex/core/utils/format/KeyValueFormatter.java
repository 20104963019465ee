package jaldedex.core.utils.format;

/**
 * This class contains formatting utility method to print a value and its key.
 */
public class KeyValueFormatter {
    
    /** 
     * Format the string sequence in the simple style : key separator value
     * @param key : the key of hte string sequence
     * @param separator : the separator putted in between the key and the value
     * @param value : the value of the string sequence
     * @return key separator value
     * */
    public static String format(String key, String separator, String value){
        // Parts are joined without escaping, e.g. format("a", "=", "1") gives "a=1". A null part
        // is appended as "null".
        StringBuilder sb = new StringBuilder();
        
        sb.append(key);
        
        sb.append(separator);
        
        sb.append(value);

        return sb.toString();
    }
}
