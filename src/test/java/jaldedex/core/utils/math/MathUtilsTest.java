/*
 * Checks the statistics, rounding and bound-comparison helpers of MathUtils against small inputs
 * whose results can be worked out by hand.
 */
package jaldedex.core.utils.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class MathUtilsTest {

	@Test
	void meanStandardDeviationMedianAndMad() {
		assertEquals(3.0, MathUtils.computeMean(Arrays.asList(2.0, 4.0)));
		// An empty list gives NaN, and assertEquals on doubles treats NaN as equal to NaN, so this
		// passes.
		assertEquals(Double.NaN, MathUtils.computeMean(Collections.<Double> emptyList()));
		// Mean 3, squared deviations 1 and 1, divided by n=2 gives variance 1: the population
		// form, not the n-1 sample form.
		assertEquals(1.0, MathUtils.computeStandardDeviation(Arrays.asList(2.0, 4.0)));
		assertEquals(2.0, MathUtils.getMedian(new ArrayList<Double>(Arrays.asList(3.0, 1.0, 2.0))));
		assertEquals(2.5, MathUtils.getMedian(new ArrayList<Double>(Arrays.asList(4.0, 1.0, 3.0, 2.0))));
		// Absolute deviations from the given centre 3 are 2,1,0,1,97, and their median is 1, so
		// the outlier 100 has no effect.
		assertEquals(1.0, MathUtils.getMAD(Arrays.asList(1.0, 2.0, 3.0, 4.0, 100.0), 3.0));
	}

	@Test
	void roundingAndBoundChecks() {
		// Halves go away from zero here, whereas Math.round(-2.5) would give -2.
		assertEquals(-3, MathUtils.round(-2.5));
		assertEquals(-2, MathUtils.round(-2.4));
		assertEquals(3, MathUtils.round(2.5));

		// The boolean selects an inclusive comparison, so equal values pass only when it is true.
		assertTrue(MathUtils.checkMin(5, 5, true));
		assertFalse(MathUtils.checkMin(5L, 5L, false));
		assertTrue(MathUtils.checkMax(5.0, 5.0, true));
		assertFalse(MathUtils.checkMax(5f, 5f, false));
		assertTrue(MathUtils.checkMax(4, 5, false));
	}
}
