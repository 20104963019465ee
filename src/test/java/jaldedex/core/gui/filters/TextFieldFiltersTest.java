/*
 * Installs each filter as the document of a JTextField and inserts text through that document, as
 * typing would. The helpers return the field's text after each insertion, so an unchanged result
 * means the whole insertion was refused. A refused insertion is dropped entirely, not cut down to
 * the part that fits.
 */
package jaldedex.core.gui.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class TextFieldFiltersTest {

	/**
	 * Null attributes are passed, so only the filter decides whether the text goes in.
	 */
	private static String type(JTextField field, int offset, String text) throws BadLocationException {
		field.getDocument().insertString(offset, text, null);
		return field.getText();
	}

	/**
	 * Appends at the current end of the text.
	 */
	private static String type(JTextField field, String text) throws BadLocationException {
		Document document = field.getDocument();
		return type(field, document.getLength(), text);
	}

	@Test
	void textFiltersRefuseForeignCharactersAndTextPastMaxLength() throws BadLocationException {
		JTextField alphaNumeric = new JTextField(new AlphaNumericTextFieldFilter(5), "", 10);
		assertEquals("abc", type(alphaNumeric, "abc"));
		// "abcdef" would be six characters against a limit of five, so all of "def" is dropped;
		// "de" then brings the text to exactly five characters.
		assertEquals("abc", type(alphaNumeric, "def"));
		assertEquals("abcde", type(alphaNumeric, "de"));

		JTextField customizable = new JTextField(new CustomizableTextFieldFilter("abc", 3), "", 10);
		assertEquals("ab", type(customizable, "ab"));
		// "d" is outside the allowed characters "abc", so "c" is refused along with it.
		assertEquals("ab", type(customizable, "cd"));
		assertEquals("abc", type(customizable, "c"));
		// "a" is allowed, but it would make four characters against a limit of three.
		assertEquals("abc", type(customizable, "a"));
	}

	@Test
	void numberFiltersKeepTheTextANumberWithinItsBounds() throws BadLocationException {
		JTextField integer = new JTextField(new IntegerTextFieldFilter(true, -50, 50), "", 10);
		assertEquals("-", type(integer, "-"));
		// "-491" would be below -50, "--" and "-49a" are not numbers, so the text stays "-49".
		assertEquals("-49", type(integer, "49"));
		assertEquals("-49", type(integer, "1"));
		assertEquals("-49", type(integer, "-"));
		assertEquals("-49", type(integer, "a"));

		JTextField floating = new JTextField(new FloatTextFieldFilter(true, 2), "", 10);
		assertEquals("1.2", type(floating, "1.2"));
		assertEquals("1.2", type(floating, "."));
		// A second point is refused, and a third decimal goes past the two this filter allows.
		assertEquals("1.23", type(floating, "3"));
		assertEquals("1.23", type(floating, "4"));

		JTextField doubleField = new JTextField(new DoubleTextFieldFilter(false, 0.0, 10.0), "", 10);
		// A lone point typed into an empty field is stored with a leading zero.
		assertEquals("0.", type(doubleField, "."));
		assertEquals("0.5", type(doubleField, "5"));
		// Inserting at offset 0 would give "90.5", which is above 10.0, and "-0.5", which this
		// filter refuses.
		assertEquals("0.5", type(doubleField, 0, "9"));
		assertEquals("0.5", type(doubleField, 0, "-"));
	}
}
