/*
 * Document model that lets a text field hold only text parseable as a float. It checks allowed
 * characters, minus placement, a fraction-digit limit and an optional min/max range on the text as
 * it would read after the insertion, and it drops any insertion that fails. A lone "-" is kept so
 * that a negative number can be started.
 */
package jaldedex.core.gui.filters;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FloatTextFieldFilter extends PlainDocument
{
	private String acceptedChars = ".0123456789";
	private Boolean negativeAccepted;
	private Float min;
	private Float max;
	private Integer maxFractionDigits;


	public FloatTextFieldFilter(Boolean negativeAccepted, Float min, Float max, Integer maxFractionDigits)
	{
		this.negativeAccepted = negativeAccepted;
		if (negativeAccepted)
		{
			this.acceptedChars += "-";
		}
		this.min = min;
		this.max = max;
		this.maxFractionDigits = maxFractionDigits;
	}

	public FloatTextFieldFilter(Boolean negativeAccepted, Float min, Float max)
	{
		this.negativeAccepted = negativeAccepted;
		if (negativeAccepted)
		{
			this.acceptedChars += "-";
		}
		this.min = min;
		this.max = max;
	}

	public FloatTextFieldFilter(Boolean negativeAccepted, Integer maxFractionDigits)
	{
		this.negativeAccepted = negativeAccepted;
		if (negativeAccepted)
		{
			this.acceptedChars += "-";
		}
		this.maxFractionDigits = maxFractionDigits;
	}

	public FloatTextFieldFilter(Boolean negativeAccepted)
	{
		this.negativeAccepted = negativeAccepted;
		if (negativeAccepted)
		{
			this.acceptedChars += "-";
		}
	}

	public FloatTextFieldFilter()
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
			// Only one decimal point is allowed; when negatives are refused, a second point is
			// caught by parsing below.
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

		// Counts the point too: with a limit of 2, current text "1.23" gives ".23" of length 3, so
		// any further insertion is refused.
		if (maxFractionDigits != null && currentTextValue.indexOf(".") != -1 && currentTextValue.substring(currentTextValue.indexOf(".")).length() > maxFractionDigits)
		{
			return;
		}
		else if ("-".equals(newTextValue))
		{
			super.insertString(offset, text, attributes);
		}
		else
		{
			Float value = null;
			try
			{
				// A lone "." into an empty field throws here and is refused, while "5." and ".5"
				// parse.
				value = Float.parseFloat(newTextValue);
			}
			catch (NumberFormatException ex)
			{
				return;
			}

			if ((null == min && null == max) | (null != min && null != max && value >= min && value <= max))
			{
				// Needs both bounds set, or neither of them.
				super.insertString(offset, text, attributes);
			}
		}
	}
}
