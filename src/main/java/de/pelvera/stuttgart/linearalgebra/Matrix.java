package de.pelvera.stuttgart.linearalgebra;

/**
 * Vector helpers on plain double arrays.
 */
public class Matrix {

	/**
	 * Returns the Euclidean length of a vector.
	 */
	public static double getLengthOfVector(double[] vector) {
		double sum = 0;
		for (double component : vector) {
			sum += component * component;
		}
		return Math.sqrt(sum);
	}
}
