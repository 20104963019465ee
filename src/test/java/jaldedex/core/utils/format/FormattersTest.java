/*
 * Checks the null and empty labels of the value formatters, the two ListFormatter forms,
 * Fortran-style fixed-width output, justification and the hexadecimal byte dump.
 */
package jaldedex.core.utils.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class FormattersTest {

	@Test
	void valuesAndListsAreFormattedWithTheirNullLabels() throws IOException {
		// The arguments are the label for true, the label for false and the label for null.
		BooleanFormatter booleanFormatter = new BooleanFormatter("yes", "no", "?");
		assertEquals("yes", booleanFormatter.format(true));
		assertEquals("?", booleanFormatter.format(null));

		FileFormatter fileFormatter = new FileFormatter("none");
		// NAME gives the bare name without the "data" parent.
		assertEquals("a.txt", fileFormatter.format(new File("data", "a.txt"), FileFormatter.NAME));
		assertEquals("none", fileFormatter.format(null, FileFormatter.PATH));
		// 9 is not a known mode.
		assertThrows(IllegalArgumentException.class, () -> fileFormatter.format(new File("a.txt"), 9));

		// The expected text uses comma grouping and a dot decimal.
		assertEquals("1,234.5", new NumberFormatter("-").format(1234.5));
		assertEquals("a=1", KeyValueFormatter.format("a", "=", "1"));
		// The first label is used for an empty string and the second for null.
		assertEquals("empty", new StringFormatter("empty", "null").format(""));

		// The constructor order is prefix, suffix, separator.
		ListFormatter listFormatter = new ListFormatter("(", ")", ",", null);
		// The null element takes the number formatter's own "-" label.
		assertEquals("(1,-,2.5)", listFormatter.format(Arrays.<Number> asList(1, null, 2.5), new NumberFormatter("-")));
		// An empty list gives only the prefix and suffix.
		assertEquals("()", listFormatter.format(Collections.<Boolean> emptyList(), booleanFormatter));
		// The static form orders its arguments as prefix, separator, suffix, unlike the
		// constructor. The null element, whose null label is null, is dropped along with its
		// separator.
		assertEquals("[on|off]", ListFormatter.format("[", "|", "]", "none", new Boolean[] { true, null, false },
				new String[] { "on", "on", "on" }, new String[] { "off", "off", "off" }, new String[] { null, null, null }));
	}

	@Test
	void fortranFormatPadsToTheWidthAndRefusesTooWideValues() {
		// Width 8 with 2 decimals: "3.14" gets 4 leading spaces and "-3.14" gets 3. 123456.00
		// needs 9 characters and -10000 needs 6, so both overflow.
		assertEquals("    3.14", FortranFormatter.fortranFormat(3.14159, 8, 2));
		assertEquals("   -3.14", FortranFormatter.fortranFormat(-3.14159, 8, 2));
		assertEquals("   42", FortranFormatter.fortranFormat(42, 5));
		assertThrows(IllegalArgumentException.class, () -> FortranFormatter.fortranFormat(123456.0, 8, 2));
		assertThrows(IllegalArgumentException.class, () -> FortranFormatter.fortranFormat(-10000, 5));
		// false pads on the right, up to 5 characters.
		assertEquals("ab   ", StringFormatter.justify("ab", 5, false));
	}

	@Test
	void theBytesOfAStringArePrintedInHexadecimal() throws IOException {
		// System.out is swapped to capture the printout and restored in finally, even on failure.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			StringFormatter.formatAndPrintUsingSpecificEncoding("a\u00e9", "UTF-8");
		} finally {
			System.setOut(console);
		}

		String sep = System.lineSeparator();
		// In UTF-8, 'a' is 61 and é is c3 a9, each followed by a space.
		assertTrue(printed.toString("UTF-8").contains("Hex : " + sep + "61 c3 a9 " + sep), printed.toString("UTF-8"));
	}
}
