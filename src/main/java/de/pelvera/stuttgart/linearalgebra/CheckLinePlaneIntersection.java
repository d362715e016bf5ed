/*
 * Tests whether the 3D segment from line_a to line_b hits the triangle A, B, C. It solves line_a +
 * t(line_b - line_a) = A + u(B - A) + v(C - A) as a 3x3 linear system with Jama. A nonsingular
 * system gives a hit when t lies in [0, 1], u and v are non-negative and u + v is at most 1; the
 * point is then stored in the static intersectionPoint. A zero determinant sends the segment to
 * CheckLineLineIntersection against each edge, and any point found is read from that class
 * instead.
 */
package de.pelvera.stuttgart.linearalgebra;

public class CheckLinePlaneIntersection {

	public static boolean getIntersectionPoint(double[] line_a, double[] line_b, double[] triangle_A, double[] triangle_B,
			double[] triangle_C) {
		boolean intersection = false;
		intersectionPoint = null;

		double triangleAx = triangle_A[0];
		double triangleAy = triangle_A[1];
		double triangleAz = triangle_A[2];

		double triangleBx = triangle_B[0];
		double triangleBy = triangle_B[1];
		double triangleBz = triangle_B[2];

		double triangleCx = triangle_C[0];
		double triangleCy = triangle_C[1];
		double triangleCz = triangle_C[2];

		double line_ax = line_a[0];
		double line_ay = line_a[1];
		double line_az = line_a[2];

		double line_bx = line_b[0];
		double line_by = line_b[1];
		double line_bz = line_b[2];

		double[][] array1 = { { line_ax - triangleAx },
				{ line_ay - triangleAy }, { line_az - triangleAz } };

		Jama.Matrix m1 = new Jama.Matrix(array1);

		double[][] array2 = { { line_ax - line_bx, triangleBx - triangleAx, triangleCx - triangleAx },
				{ line_ay - line_by, triangleBy - triangleAy, triangleCy - triangleAy },
				{ line_az - line_bz, triangleBz - triangleAz, triangleCz - triangleAz } };

		Jama.Matrix m2 = new Jama.Matrix(array2);

		// Only an exact zero takes this branch; a nearly singular system still goes through the
		// inverse.
		if (m2.det() == 0) {
			boolean x = false;

			// line lies in the triangle's plane: test it against each edge
			if (!x) {
				x = CheckLineLineIntersection.checkIntersection(line_a, line_b, triangle_A, triangle_B);

			}
			if (!x) {
				x = CheckLineLineIntersection.checkIntersection(line_a, line_b, triangle_C, triangle_B);

			}
			if (!x) {
				x = CheckLineLineIntersection.checkIntersection(line_a, line_b, triangle_A, triangle_C);
			}
			intersection = x;

		} else {
			Jama.Matrix mt = m2.inverse().times(m1);
			double t = mt.get(0, 0);
			double u = mt.get(1, 0);
			double v = mt.get(2, 0);

			double X = 0;
			double Y = 0;
			double Z = 0;
			// Example: triangle (0,0,0), (1,0,0), (0,1,0) and segment (0.25,0.25,1) to
			// (0.25,0.25,-1) solve to t 0.5, u 0.25 and v 0.25, giving the point (0.25,0.25,0).
			if (t >= 0 && t <= 1 && u >= 0 && u <= 1 && v >= 0 && v <= 1 && ((u + v) <= 1)) {
				X = line_ax + (line_bx - line_ax) * t;
				Y = line_ay + (line_by - line_ay) * t;
				Z = line_az + (line_bz - line_az) * t;

				// A hit at line_a itself (within Compare.EPSILON per coordinate) is not counted.
				if (!(Compare.ifEqual(X, line_ax) && Compare.ifEqual(Y, line_ay) && Compare.ifEqual(Z, line_az)) && ((
						(X - line_ax > Compare.EPSILON)
						|| (line_ax - X > Compare.EPSILON)
						|| ((Y - line_ay) > Compare.EPSILON)
						|| (line_ay - Y > Compare.EPSILON)
						|| ((Z - line_az) > Compare.EPSILON)
						|| (line_az - Z) > Compare.EPSILON))
						) {
					intersection = true;
					intersectionPoint = new double[] {X, Y, Z};
				}
			}
		}
		return intersection;
	}


	/**
	 * Point from the latest call; null when none was found or when the edge tests decided the
	 * result.
	 */
	public static double[] intersectionPoint;

	private static CheckLineLineIntersection lineCheck = new CheckLineLineIntersection();
}
