/*
 * Checked exception for CSV problems that pairs a message with a required Type, rejecting a null
 * type when constructed.
 */
package jaldedex.core.utils.file.exceptions;

public class CsvFileException extends Exception {
	private static final long serialVersionUID = 1L;

	public static enum Type {
		INVALID_FORMAT, UNEXPECTED_DATA
	}

	private Type type;

	public CsvFileException(String message, Type type) {
		super(message);
		if (type == null) {
			throw new NullPointerException("type should not be null");
		}
		this.type = type;
	}
}
