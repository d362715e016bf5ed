package de.pelvera.stuttgart.linearalgebra;

/**
 * Tolerant comparisons of doubles and points.
 */
public class Compare {

	/** Largest difference at which two values still count as equal. */
	static final double EPSILON = 0.000001;

	/**
	 * Returns true when a and b differ by at most {@link #EPSILON}. NaN equals nothing.
	 */
	public static boolean ifEqual(double a, double b) {
		return Math.abs(a - b) <= EPSILON;
	}

	/**
	 * Returns the component-wise mean of two points. A null point yields the other one, so a
	 * running average can start from null.
	 */
	public static double[] getAverage(double[] a, double[] b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		double[] average = new double[a.length];
		for (int i = 0; i < a.length; i++) {
			average[i] = (a[i] + b[i]) / 2;
		}
		return average;
	}
}
