package jaldedex.core.exceptions;

/**
 * Exception representing a functional error: the treatment can't continue because of the user's
 * input or of the data it works on. Checked, so callers must catch or declare it.
 */
public class FunctionalException extends Exception {

	public FunctionalException(String message) {
		super(message);
	}

}
