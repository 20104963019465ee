/*
 * Document model for Swing text fields that accepts any inserted text but can cap the total
 * length; an insertion that would go over the cap is dropped whole rather than cut short.
 */
package jaldedex.core.gui.filters;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Filter for TextFields. A maximum size can be applied.
 */
public class AlphaNumericTextFieldFilter extends PlainDocument
{
	private Integer maxLength;


	public AlphaNumericTextFieldFilter()
	{
	}

	public AlphaNumericTextFieldFilter(Integer maxLength)
	{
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

		String currentTextField = getText(0, getLength());
		String newTextField = currentTextField.substring(0, offset) + text + currentTextField.substring(offset);

		// A null cap means no limit; with a cap of 5, inserting "ef" into "abcd" gives 6
		// characters, so nothing is inserted.
		if (null == maxLength | (null != maxLength && newTextField.length() <= maxLength))
		{
			super.insertString(offset, text, attributes);
		}
	}
}
