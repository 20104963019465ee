/*
 * Checks both directions of the translation between a position name, made of row letters and a
 * column number, and its coordinates. It also checks the letters chosen for a row number and that
 * a malformed name is refused.
 */
package jaldedex.core.utils.bio.well;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.utils.bio.well.WellUtils.Coordinates;

import org.junit.jupiter.api.Test;

class WellUtilsTest {

	@Test
	void positionNamesAndCoordinatesTranslateBothWays() {
		// Column 7 is padded to two digits.
		assertEquals("A07", WellUtils.getPositionName(1, 7));
		// A column above 99 keeps all three of its digits.
		assertEquals("AA123", WellUtils.getPositionName(27, 123));

		assertEquals(new Coordinates(1, 7), WellUtils.getCoordinates("A07"));
		assertEquals(new Coordinates(30, 12), WellUtils.getCoordinates("AD12"));
		// AD is row 30 and BA is row 31, so the two-letter row names do not follow
		// spreadsheet-column numbering past AD.
		assertEquals(new Coordinates(31, 100), WellUtils.getCoordinates("BA100"));
	}

	@Test
	void rowNamesFromLine27OnHaveTwoLetters() {
		assertEquals("Z", WellUtils.getRowPositionByString(26));
		assertEquals("AA", WellUtils.getRowPositionByString(27));
		assertEquals("BA", WellUtils.getRowPositionByString(31));
	}

	@Test
	void aMalformedPositionIsRefused() {
		// A lowercase row letter makes the name malformed.
		assertThrows(IllegalArgumentException.class, () -> WellUtils.getCoordinates("a7"));
	}
}
