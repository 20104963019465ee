package jaldedex.core.utils.format;

/**
 * This class contains formatting utility method to print bytes in hexadecimal.
 */
public class UnicodeFormatter {

    /**
     * Format a byte as two hexadecimal digits, e.g. -61 gives "c3".
     * 
     * @param b the byte to format
     * @return the two hexadecimal digits of the byte
     */
    public static String byteToHex(byte b) {
	return String.format("%02x", b & 0xff);
    }
}
