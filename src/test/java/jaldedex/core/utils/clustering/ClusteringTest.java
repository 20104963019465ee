/*
 * Five points lie on the x axis with values 10 to 50 and x positions 0, 1, 10, 11 and 30. Only p1
 * and p2, and p3 and p4, are one unit apart; p5 is 19 away from p4. Each calculation first filters
 * the points by a value threshold, then groups the close points that remain and drops the groups
 * smaller than two. The threshold is fixed for Min and Max and is derived from the values for
 * Percentage and MeanAndStdDev.
 */
package jaldedex.core.utils.clustering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaldedex.core.utils.clustering.entity.ClusterCalculationWithMax;
import jaldedex.core.utils.clustering.entity.ClusterCalculationWithMeanAndStdDev;
import jaldedex.core.utils.clustering.entity.ClusterCalculationWithMin;
import jaldedex.core.utils.clustering.entity.ClusterCalculationWithPercentage;
import jaldedex.core.utils.clustering.entity.ClusterPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClusteringTest {

	private final ClusterPoint p1 = new ClusterPoint(0.0, 0.0, 10.0);
	private final ClusterPoint p2 = new ClusterPoint(1.0, 0.0, 20.0);
	private final ClusterPoint p3 = new ClusterPoint(10.0, 0.0, 30.0);
	private final ClusterPoint p4 = new ClusterPoint(11.0, 0.0, 40.0);
	private final ClusterPoint p5 = new ClusterPoint(30.0, 0.0, 50.0);
	private final List<ClusterPoint> points = Arrays.asList(p1, p2, p3, p4, p5);

	@Test
	void distancesBetweenTwoPoints() throws ClusterException {
		ClusterPoint origin = new ClusterPoint(0.0, 0.0, 1.0);
		ClusterPoint other = new ClusterPoint(3.0, 4.0, 1.0);

		// From (0,0) to (3,4): Manhattan is 3+4, Euclidean is sqrt(9+16), Chebyshev is max(3,4).
		assertEquals(7.0, DistanceTypeEnum.MANHATTAN.distance(origin, other));
		assertEquals(5.0, DistanceTypeEnum.EUCLIDEAN.distance(origin, other));
		assertEquals(4.0, DistanceTypeEnum.CHEBYSHEV.distance(origin, other));
	}

	@Test
	void aPointWithoutCoordinateIsRefusedWithTheValidationText() {
		// A null x makes the distance refuse the point before any arithmetic is done.
		ClusterPoint incomplete = new ClusterPoint(null, 0.0, 1.0);

		ClusterException e = assertThrows(ClusterException.class, () -> DistanceTypeEnum.EUCLIDEAN.distance(incomplete, p1));
		assertEquals("The x position of the point is required", e.getMessage());
	}

	@Test
	void pointsWithinTheValueRangeAreGroupedAndSmallClustersDropped() throws ClusterException {
		DistanceTypeEnum euclidean = DistanceTypeEnum.EUCLIDEAN;

		// Min 20 leaves p2, p3, p4 and p5. p2 and p5 are each alone and are dropped. Max 40 keeps
		// p4 (value 40), so the upper bound is inclusive, and excludes p5.
		assertEquals(Arrays.asList(Arrays.asList(p3, p4)), new ClusterCalculationWithMin(points, euclidean, 2.0, 2, 20.0).getClusters());
		assertEquals(Arrays.asList(Arrays.asList(p1, p2), Arrays.asList(p3, p4)),
				new ClusterCalculationWithMax(points, euclidean, 2.0, 2, 40.0).getClusters());
	}

	@Test
	void thresholdsFromPercentageAndStandardDeviation() throws ClusterException {
		DistanceTypeEnum euclidean = DistanceTypeEnum.EUCLIDEAN;

		// Values 10 to 50: 50% high pass keeps 30..50, low pass keeps 10..30.
		assertEquals(Arrays.asList(Arrays.asList(p3, p4)), new ClusterCalculationWithPercentage(points, euclidean, 2.0, 2, 50.0, true).getClusters());
		assertEquals(Arrays.asList(Arrays.asList(p1, p2)), new ClusterCalculationWithPercentage(points, euclidean, 2.0, 2, 50.0, false).getClusters());
		// Even with a minimum group size of one, a 0 percent high pass yields no group.
		assertTrue(new ClusterCalculationWithPercentage(points, euclidean, 2.0, 1, 0.0, true).getClusters().isEmpty());

		// Mean 30 and standard deviation sqrt(200): half of it below the mean keeps 10..22.9.
		ClusterCalculationWithMeanAndStdDev lowPass = new ClusterCalculationWithMeanAndStdDev(points, euclidean, 2.0, 2, 0.5, false);
		// The mean of 10..50 is 30, and the population variance is (400+100+0+100+400)/5 = 200;
		// the threshold is 30 - sqrt(200)/2, about 22.93.
		assertEquals(30 - Math.sqrt(200) / 2, lowPass.getThreshold(), 1e-9);
		// Only 10 and 20 are at or below 22.93, and p1 and p2 are one unit apart.
		assertEquals(Arrays.asList(Arrays.asList(p1, p2)), lowPass.getClusters());
		// The high pass threshold, about 37.07, keeps p4 and p5. They are 19 apart, so each is
		// alone and both are dropped.
		assertEquals(Collections.emptyList(), new ClusterCalculationWithMeanAndStdDev(points, euclidean, 2.0, 2, 0.5, true).getClusters());

		// Three equal values: the variance rounds slightly below zero, and the threshold is the value.
		List<ClusterPoint> equal = Arrays.asList(new ClusterPoint(0.0, 0.0, 0.1), new ClusterPoint(1.0, 0.0, 0.1), new ClusterPoint(2.0, 0.0, 0.1));
		ClusterCalculationWithMeanAndStdDev flat = new ClusterCalculationWithMeanAndStdDev(equal, euclidean, 2.0, 2, 1.0, false);
		assertEquals(0.1, flat.getThreshold(), 1e-9);
		// All three values pass, and the points, one unit apart, form a single group.
		assertEquals(Arrays.asList(equal), flat.getClusters());
	}
}
