package jaldedex.core.exceptions;

/**
 * Exception representing a technical error (I/O, database, mail server...). Unchecked, so it can
 * be thrown from methods that declare nothing.
 */
public class TechnicalException extends RuntimeException {

	public TechnicalException(String message) {
		super(message);
	}

	public TechnicalException(Throwable cause) {
		super(cause);
	}

}
