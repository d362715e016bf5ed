package de.pelvera.stuttgart.oobb.utils;

/**
 * Minimum and maximum of value arrays.
 */
public class Statistics {

	/**
	 * Returns the smallest value, or Double.MAX_VALUE for an empty array.
	 */
	public static double min(double[] values) {
		double min = Double.MAX_VALUE;
		for (double v : values) {
			min = Math.min(min, v);
		}
		return min;
	}

	/**
	 * Returns the largest value, or -Double.MAX_VALUE for an empty array.
	 */
	public static double max(double[] values) {
		double max = -Double.MAX_VALUE;
		for (double v : values) {
			max = Math.max(max, v);
		}
		return max;
	}
}
