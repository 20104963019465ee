/*
 * Document model that accepts an insertion only when every character belongs to a caller-given set
 * and the resulting text stays within an optional length cap; otherwise the whole insertion is
 * ignored.
 */
package jaldedex.core.gui.filters;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Specific filter for TextFields.
 */
public class CustomizableTextFieldFilter extends PlainDocument
{
	private String acceptedChars = "";
	private Integer maxLength;

	/**
	 * Ready-made set to pass as acceptedChars: space, letters including some accented lowercase
	 * ones, digits and a few punctuation signs.
	 */
	public static final String ALLOWED_FILENAME_CHARACTERS = " aàâbcçdeéèêfghiïîjklmnoôpqrstuûvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-*+()[]=,;.µ";


	public CustomizableTextFieldFilter(String acceptedChars)
	{
		this.acceptedChars = acceptedChars;
	}

	public CustomizableTextFieldFilter(String acceptedChars, Integer maxLength)
	{
		this.acceptedChars = acceptedChars;
		this.maxLength = maxLength;
	}


	/**
	 * {@inheritDoc}.
	 */
	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
	{
		if (text == null)
		{
			return;
		}
		
		// One character missing from acceptedChars rejects the entire typed or pasted text, and no
		// length check is made.
		for (int i = 0; i < text.length(); i++)
			if (acceptedChars.indexOf(String.valueOf(text.charAt(i))) == -1)
				return;

		String currentTextField = getText(0, getLength());
		String newTextField = currentTextField.substring(0, offset) + text + currentTextField.substring(offset);

		if (null == maxLength | (null != maxLength && newTextField.length() <= maxLength))
		{
			super.insertString(offset, text, attributes);
		}
	}
}
