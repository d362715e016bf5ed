package de.pelvera.stuttgart.citydoctor.datastructure;

import java.util.Arrays;

/**
 * Immutable 3D vector, equal to another by its coordinates.
 */
public class Vector3d {

	private final double[] coordinates;

	public Vector3d(double x, double y, double z) {
		this.coordinates = new double[] { x, y, z };
	}

	public Vector3d(double[] coordinates) {
		this(coordinates[0], coordinates[1], coordinates[2]);
	}

	/**
	 * Returns a copy of x, y and z.
	 */
	public double[] getCoordinatesArray() {
		return coordinates.clone();
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(coordinates);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Vector3d && Arrays.equals(coordinates, ((Vector3d) obj).coordinates);
	}

	@Override
	public String toString() {
		return "Vector3d " + Arrays.toString(coordinates);
	}
}
