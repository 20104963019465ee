/*
 * Document model that lets a text field hold only text parseable as an int, optionally signed and
 * bounded. Each insertion is checked against the text as it would read afterwards and is dropped
 * if it fails.
 */
package jaldedex.core.gui.filters;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class IntegerTextFieldFilter extends PlainDocument
{
	private String acceptedChars = "0123456789";
	private Boolean negativeAccepted;
	private Integer min;
	private Integer max;


	public IntegerTextFieldFilter(Boolean negativeAccepted, Integer min, Integer max)
	{
		this.negativeAccepted = negativeAccepted;
		if (negativeAccepted)
		{
			this.acceptedChars += "-";
		}
		this.min = min;
		this.max = max;
	}

	public IntegerTextFieldFilter(Boolean negativeAccepted)
	{
		this.negativeAccepted = negativeAccepted;
		if (negativeAccepted)
		{
			this.acceptedChars += "-";
		}
	}

	public IntegerTextFieldFilter()
	{
		this.negativeAccepted = true;
		this.acceptedChars += "-";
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

		for (int i = 0; i < text.length(); i++)
		{
			if (acceptedChars.indexOf(String.valueOf(text.charAt(i))) == -1)
			{
				return;
			}
		}

		if (negativeAccepted)
		{
			if (text.indexOf(".") != -1 && getText(0, getLength()).indexOf(".") != -1)
			{
				return;
			}
			// A minus must lead the inserted text and be placed at offset 0.
			if (text.indexOf("-") != -1 && (text.indexOf("-") != 0 || offset != 0))
			{
				return;
			}
		}

		String currentTextValue = getText(0, getLength());
		String newTextValue = currentTextValue.substring(0, offset) + text + currentTextValue.substring(offset);

		// A lone "-" is kept as partial input because parseInt would reject it.
		if ("-".equals(newTextValue))
		{
			super.insertString(offset, text, attributes);
		}
		else
		{
			Integer value = null;
			try
			{
				// Text beyond the int range, such as "2147483648", throws and is refused.
				value = Integer.parseInt(newTextValue);
			}
			catch (NumberFormatException ex)
			{
				return;
			}

			// Both bounds must be set for the range to apply: with 0 to 100, adding "5" after "12"
			// gives 125, which is refused.
			if ((null == min && null == max) | (null != min && null != max && value >= min && value <= max))
			{
				super.insertString(offset, text, attributes);
			}
		}
	}
}
