package jaldedex.core.utils.file.exceptions;

/**
 * This class defines the exception for the file treatments. It
 * keeps in memory the exception type. 5 differents type are possible
 * 
 */
public class FileException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The five categories a file operation can fail with.
	 */
	public static enum Type {
		EMPTY_FILE, UNEXPECTED, DOES_NOT_EXIST, IS_NOT_DIRECTORY, AUTHORIZATION_PROBLEM
	}

	/**
	 * Not checked for null, so it may be null if a caller passes null.
	 */
	private Type exceptionType;

	/**
	 * Creates a new instance of {@link FileException}.
	 * 
	 * @param exceptionType
	 *            the type of the exception
	 * @param msg
	 *            the error message
	 */
	public FileException(Type exceptionType, String msg) {
		// The message and type are independent. Callers classify by getExceptionType(), not by
		// parsing the message.
		super(msg);
		this.exceptionType = exceptionType;
	}

	/**
	 * Creates a new instance of {@link FileException}.
	 * 
	 * @param exceptionType
	 *            the type of the exception
	 * @param msg
	 *            the error message
	 * @param t
	 *            the throwable origin
	 */
	public FileException(Type exceptionType, String msg, Throwable t) {
		super(msg, t);
		this.exceptionType = exceptionType;
	}

	/**
	 * Creates a new instance of {@link FileException}.
	 * 
	 * @param exceptionType
	 *            the type of the exception
	 * @param t
	 *            the throwable origin
	 */
	public FileException(Type exceptionType, Throwable t) {
		super(t);
		this.exceptionType = exceptionType;
	}

	/**
	 * Returns the type of the exception.
	 * 
	 * @return the type of the exception.
	 * @see Type
	 */
	public final Type getExceptionType() {
		return this.exceptionType;
	}
}
