package de.pelvera.stuttgart.oobb.geometry;

/**
 * A point in 3D.
 */
public class Coordinate3d extends Coordinate {

	public Coordinate3d(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
