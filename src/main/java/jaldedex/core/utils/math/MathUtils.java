/*
 * Static statistics helpers (mean, population standard deviation, coefficient of variation,
 * median, median absolute deviation), inclusive or exclusive bound checks for each numeric type,
 * and half-away-from-zero rounding. computeStandardDeviation calls computeMean, and getMAD passes
 * absolute deviations back through getMedian. No state is shared apart from the logger used for
 * debug traces.
 */
package jaldedex.core.utils.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MathUtils {

	private static final Logger logger = LoggerFactory.getLogger(MathUtils.class);

	/**
	 * An empty list returns NaN; otherwise the values are summed and divided by the count, e.g.
	 * [1,2,6] gives 9/3 = 3.
	 */
	public static double computeMean(List<Double> values) {
		int size = values.size();  
		if (size == 0) {
			return Double.NaN;
		}
		double totalValue = 0;
		for (int i = 0; i < size; i++) {
			totalValue += values.get(i);
		}
		double mean = totalValue / size;

		// The guard skips building the string concatenations when debug logging is off.
		if(logger.isDebugEnabled()) {
			logger.debug("MEAN computation -----------------------------");
			logger.debug("somme = " + totalValue);
			logger.debug("nb = " + size);
			logger.debug("mean = " + mean);
			logger.debug("-----------------------------");
		}

		return mean;

	}

	/**
	 * Population form: divides by size, not size-1, e.g. [2,4] has mean 3, squareSum 1+1 = 2 and
	 * sd sqrt(2/2) = 1.
	 */
	public static double computeStandardDeviation(List<Double> values) {

		int size = values.size();

		if (size == 0) {
			return Double.NaN;
		}

		if(logger.isDebugEnabled()) {
			logger.debug("Calcul SD-----------------------------");
		}

		double squareSum = 0;
		double mean = computeMean(values);

		for (int i = 0; i < size; i++) {
			double signal = values.get(i);
			squareSum += (signal - mean) * (signal - mean);
		}

		double sd = Math.sqrt(squareSum/size);

		if(logger.isDebugEnabled()) {
			logger.debug("mean = " + mean);
			logger.debug("size = " + size);
			logger.debug("squareSum = " + squareSum);
			logger.debug("sd = " + sd);
			logger.debug("-----------------------------");
		}

		return sd;

	}

	/**
	 * Percentage form, e.g. mean 20 and deviation 5 give 25; a zero mean yields an infinite or NaN
	 * result by double division.
	 */
	public static double computeVariationCoefficient(double mean,double standardDeviation) {

		return 100*standardDeviation/mean;

	}




	/**
	 * Sorts the caller's list in place, so the list must be mutable and its order changes. An
	 * empty list takes the even branch and get(-1) throws IndexOutOfBoundsException.
	 */
	public static double getMedian(List<Double> datas){

		double median = 0;

		if(logger.isDebugEnabled()) {
			logger.debug("NormalizationMgr.getMedian");
		}
		Collections.sort(datas);		
		if(datas.size()%2==0) {

			// For even sizes, (size+1)/2 truncates to size/2, so n-1 and n are the two middle
			// indexes: size 4 gives n = 2 and averages items 1 and 2.
			int n = (datas.size()+1)/2;
			median = (datas.get(n-1)+ datas.get(n))/2;
		}else {

			// Odd size 5 gives (5+1)/2-1 = 2, the middle index.
			median = datas.get(((datas.size()+1)/2) - 1);
		}

		return median;

	}



	/**
	 * Median of |x - median|; only the new deviation list is sorted, not datas. E.g. [1,2,6] with
	 * median 2 gives deviations [1,0,4], sorted [0,1,4], so 1.
	 */
	public static double getMAD(List<Double> datas,double median) {

		if(logger.isDebugEnabled()) {
			logger.debug("NormalizationMgr.getMad");
		}

		List<Double> values = new ArrayList<Double>();

		for (int i = 0; i < datas.size(); i++) {

			values.add(Math.abs(datas.get(i)-median));

		}

		return getMedian(values);
	}	



	/**
	 * True when value lies above min, or equals it when minEqualsAllowed is set:
	 * checkMin(5,5,true) is true, checkMin(5,5,false) is false.
	 */
	public static boolean checkMin(int value,int min,boolean minEqualsAllowed){

		boolean checked = false;

		if(minEqualsAllowed) {

			if(value<min) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value<=min) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}

	public static boolean checkMin(float value,float min,boolean minEqualsAllowed){

		boolean checked = false;

		if(minEqualsAllowed) {

			if(value<min) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value<=min) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}

	public static boolean checkMin(long value,long min,boolean minEqualsAllowed){

		boolean checked = false;

		if(minEqualsAllowed) {

			if(value<min) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value<=min) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}

	/**
	 * A NaN value makes both comparisons false, so it returns true in either mode.
	 */
	public static boolean checkMin(double value,double min,boolean minEqualsAllowed){

		boolean checked = false;

		if(minEqualsAllowed) {

			if(value<min) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value<=min) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}


	/**
	 * Mirror of checkMin: checkMax(5,5,true) is true, checkMax(5,5,false) is false.
	 */
	public static boolean checkMax(int value,int max,boolean maxEqualsAllowed){

		boolean checked = false;

		if(maxEqualsAllowed) {

			if(value>max) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value>=max) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}

	public static boolean checkMax(float value,float max,boolean maxEqualsAllowed){

		boolean checked = false;

		if(maxEqualsAllowed) {

			if(value>max) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value>=max) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}

	public static boolean checkMax(double value,double max,boolean maxEqualsAllowed){

		boolean checked = false;

		if(maxEqualsAllowed) {

			if(value>max) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value>=max) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}


	public static boolean checkMax(long value,long max,boolean maxEqualsAllowed){

		boolean checked = false;

		if(maxEqualsAllowed) {

			if(value>max) {
				checked = false;
			}else {
				checked = true;
			}
		}else {

			if(value>=max) {
				checked = false;
			}else {
				checked = true;
			}
		}
		return checked;

	}

	// Rounds half away from zero
	public static int round(double d) {

		// Working on the magnitude makes the 0.5 test symmetric: -2.5 gives i = 2, fraction 0.5,
		// so -(2+1) = -3; 2.4 gives 2. The int cast saturates for magnitudes beyond the int range.
		double dAbs = Math.abs(d);
		int i = (int) dAbs;
		double result = dAbs - i;
		if (result < 0.5) {
			return d < 0 ? -i : i;
		} else {
			return d < 0 ? -(i + 1) : i + 1;
		}

	}



}
