package de.pelvera.stuttgart.oobb.geometry;

import java.util.List;

/**
 * Gives the x, y and z values of a coordinate list as arrays.
 */
public class CoordinateList {

	private final List<Coordinate> coordinates;

	public CoordinateList(List<Coordinate> coordinates) {
		this.coordinates = coordinates;
	}

	public double[] getXs() {
		return coordinates.stream().mapToDouble(Coordinate::getX).toArray();
	}

	public double[] getYs() {
		return coordinates.stream().mapToDouble(Coordinate::getY).toArray();
	}

	public double[] getZs() {
		return coordinates.stream().mapToDouble(Coordinate::getZ).toArray();
	}
}
