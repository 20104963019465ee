/*
 * Checked exception carrying an error code besides the message; the code starts as an empty string
 * and is set only by the constructors taking a code or by setCode, which can change it later.
 */
package jaldedex.core.utils.file.exceptions;

public class FormatException extends Exception {
	private static final long serialVersionUID = 1L;

	private String code = "";

	public FormatException() {
		super();
	}

	public FormatException(String msg) {
		super(msg);
		this.code = "";
	}

	public FormatException(String msg, Throwable e) {
		super(msg, e);
		this.code = "";
	}

	public FormatException(String code, String msg) {
		super(msg);
		this.code = code;
	}

	public FormatException(String code, String msg, Throwable e) {
		super(msg, e);
		this.code = code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}
}
