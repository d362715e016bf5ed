package de.pelvera.stuttgart.citydoctor.datastructure;

/**
 * A triangle of three corner vectors.
 */
public class Triangle3d {

	private final Vector3d a;
	private final Vector3d b;
	private final Vector3d c;

	public Triangle3d(Vector3d a, Vector3d b, Vector3d c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public Vector3d getA() {
		return a;
	}

	public Vector3d getB() {
		return b;
	}

	public Vector3d getC() {
		return c;
	}

	/**
	 * Returns half the length of the cross product of the edges a-b and a-c.
	 */
	public double calculateArea() {
		double[] p = a.getCoordinatesArray();
		double[] q = b.getCoordinatesArray();
		double[] r = c.getCoordinatesArray();
		double ux = q[0] - p[0], uy = q[1] - p[1], uz = q[2] - p[2];
		double vx = r[0] - p[0], vy = r[1] - p[1], vz = r[2] - p[2];
		double nx = uy * vz - uz * vy;
		double ny = uz * vx - ux * vz;
		double nz = ux * vy - uy * vx;
		return Math.sqrt(nx * nx + ny * ny + nz * nz) / 2;
	}
}
