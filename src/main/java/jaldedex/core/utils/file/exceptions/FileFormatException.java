/*
 * Format exception for files whose constructors pass straight to FormatException, so the code
 * stays empty unless one is given.
 */
package jaldedex.core.utils.file.exceptions;

/**
 * 
 * File format exception.
 * 
 */
public class FileFormatException extends FormatException {
	private static final long serialVersionUID = 1L;

	public FileFormatException() {
		super();
	}

	public FileFormatException(String code, String msg) {
		super(code, msg);
	}

	public FileFormatException(String msg, Throwable e) {
		super(msg, e);
	}

}
