package jaldedex.core.utils.file.generic.exception;

/**
 *	Exception when a key value file is incorrectly format.
 * 
 */
public class KeyValueFileException extends Exception {

	public KeyValueFileException() {
		super();
	}

	/**
	 * Keeps the underlying cause, so the original I/O or parse error stays in the stack trace.
	 */
	public KeyValueFileException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public KeyValueFileException(String msg) {
		super(msg);

	}

	public KeyValueFileException(Throwable cause) {
		super(cause);
	}

}
