package de.pelvera.stuttgart.oobb.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a flat x,y,z array into coordinates, one for each triple, in order.
 */
public class VerticeList {

	private final List<Coordinate> coordinates = new ArrayList<Coordinate>();

	public VerticeList(double[] vertices) {
		for (int i = 0; i + 2 < vertices.length; i += 3) {
			coordinates.add(new Coordinate3d(vertices[i], vertices[i + 1], vertices[i + 2]));
		}
	}

	/**
	 * Returns the live list; transforming its coordinates changes this list.
	 */
	public List<Coordinate> getCoordinates() {
		return coordinates;
	}
}
