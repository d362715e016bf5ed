/*
 * Decides whether two 3D segments, each given as two coordinate arrays, meet, and records where.
 * checkIntersection sorts the pair into one of five cases: a shared endpoint, parallel directions,
 * separate parallel axis planes, one common axis plane, or the general case. Parallel or collinear
 * pairs go to checkOverLap, and crossing pairs go to checkIntersectionPoint, which confirms the
 * point with checkIfPointInLine. Found points are written to the static intersection list and the
 * static overlap array, which each checkIntersection call resets first, so getIntersection reads
 * the outcome of the latest call.
 */
package de.pelvera.stuttgart.linearalgebra;

import java.util.ArrayList;
import java.util.List;

public class CheckLineLineIntersection {
	/**
	 * Holds the points from the latest call: one crossing point, or the endpoints bounding a
	 * collinear overlap; checkOverLap may swap it for a new empty list.
	 */
	private static List<double[]> intersection = new ArrayList<>();

	/**
	 * Last endpoint that checkOverLap found strictly inside the other segment; null when none was
	 * found.
	 */
	private static double[] overlap = null;

	/**
	 * Reads indices 0 to 2 of each array as x, y and z, so every array needs at least three
	 * entries. Returns the boolean of whichever helper the chosen case calls; the points
	 * themselves come from getIntersection.
	 */
	public static boolean checkIntersection(double[] a1, double[] a2, double[] b1, double[] b2) {
		boolean Intersection = false;
		// A fresh list and a cleared overlap keep points from an earlier call out of this result.
		intersection = new ArrayList<>();

		overlap = null;

		double x1 = a1[0];
		double x2 = a2[0];
		double x3 = b1[0];
		double x4 = b2[0];

		double y1 = a1[1];
		double y2 = a2[1];
		double y3 = b1[1];
		double y4 = b2[1];

		double z1 = a1[2];
		double z2 = a2[2];
		double z3 = b1[2];
		double z4 = b2[2];

		// Segments sharing an endpoint count only if one also reaches into the other. Example: a
		// (0,0,0)-(2,0,0) with b (0,0,0)-(1,0,0) gives l12 2 = l14 1 + l24 1, so overlap is
		// (1,0,0) and the result is true; with b (0,0,0)-(0,1,0) no test matches, overlap stays
		// null and the result is false.
		if ((Compare.ifEqual(x1, x3) && Compare.ifEqual(y1, y3) && Compare.ifEqual(z1, z3))
				|| (Compare.ifEqual(x1, x4) && Compare.ifEqual(y1, y4) && Compare.ifEqual(z1, z4))
				|| (Compare.ifEqual(x2, x3) && Compare.ifEqual(y2, y3) && Compare.ifEqual(z2, z3))
				|| (Compare.ifEqual(x2, x4) && Compare.ifEqual(y2, y4) && Compare.ifEqual(z2, z4))) {
			Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
			if (overlap != null) {
				// checkOverLap empties the list when it found fewer than two points, so the
				// endpoint is added back here; after two finds, the last one appears twice.
				intersection.add(overlap);
				return true;
			}
			return false;
		}
		// Equal or opposite difference vectors mean the segments are parallel and of equal length.
		if ((Compare.ifEqual((x2 - x1), (x4 - x3)) && Compare.ifEqual((y2 - y1), (y4 - y3)) && Compare.ifEqual((z2 - z1), (z4 - z3)))
				|| Compare.ifEqual((x2 - x1), -(x4 - x3)) && Compare.ifEqual((y2 - y1), -(y4 - y3))
						&& Compare.ifEqual((z2 - z1), -(z4 - z3))) {
			Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
			return Intersection;
		}
		// Equal ratios of the x, y and z differences mean the directions are scalar multiples. For
		// example, (2,4,6) against (1,2,3) gives ratios 2 = 2 = 2.
		if (Compare.ifEqual(((x2 - x1) / (x4 - x3)), ((y2 - y1) / (y4 - y3)))
				&& Compare.ifEqual(((y2 - y1) / (y4 - y3)), ((z2 - z1) / (z4 - z3)))
				&& Compare.ifEqual(((z2 - z1) / (z4 - z3)), ((x2 - x1) / (x4 - x3)))) {
			Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
			return Intersection;
		}

		// Each segment keeps a single x (or y or z) value, but the two values differ. The segments
		// then lie in separate parallel planes, so no endpoint of one can lie on the other.
		if ((Compare.ifEqual(x2, x1) && Compare.ifEqual(x4, x3) && !Compare.ifEqual(x2, x3))
				|| (Compare.ifEqual(y2, y1) && Compare.ifEqual(y4, y3) && !Compare.ifEqual(y2, y3))
				|| (Compare.ifEqual(z2, z1) && Compare.ifEqual(z4, z3) && !Compare.ifEqual(z2, z3))) {

			Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
			return Intersection;
		}

		// All four points share one coordinate, so both segments lie in one axis-aligned plane and
		// the test becomes two-dimensional in the other two coordinates.
		if ((Compare.ifEqual(x1, x2) && Compare.ifEqual(x2, x3) && Compare.ifEqual(x3, x4))
				|| (Compare.ifEqual(y1, y2) && Compare.ifEqual(y2, y3) && Compare.ifEqual(y3, y4))
				|| (Compare.ifEqual(z1, z2) && Compare.ifEqual(z2, z3) && Compare.ifEqual(z3, z4))) {

			if (Compare.ifEqual(x1, x2) && Compare.ifEqual(x2, x3) && Compare.ifEqual(x3, x4)) {
				// In a plane of constant x, both segments with fixed y run along z and are
				// therefore parallel.
				if (Compare.ifEqual(y1, y2) && Compare.ifEqual(y4, y3)) {
					Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
					return Intersection;

				}
				// An equal dz/dy slope means the lines are parallel within the plane.
				if (Compare.ifEqual(((z2 - z1) / (y2 - y1)), ((z4 - z3) / (y4 - y3)))) {
					Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
					return Intersection;
				}
				// Otherwise the lines cross; the letter tells checkIntersectionPoint which
				// coordinate is fixed.
				Intersection = checkIntersectionPoint(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4, "X");

			}
			else if (Compare.ifEqual(y1, y2) && Compare.ifEqual(y2, y3) && Compare.ifEqual(y3, y4)) {
				// Same pattern in a plane of constant y: both segments run along x, or their dx/dz
				// slopes are equal.
				if (Compare.ifEqual(z1, z2) && Compare.ifEqual(z4, z3)) {
					Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
					return Intersection;
				}
				if (Compare.ifEqual(((x2 - x1) / (z2 - z1)), ((x4 - x3) / (z4 - z3)))) {
					Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
					return Intersection;
				}
				Intersection = checkIntersectionPoint(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4, "Y");

			}
			else if ((Compare.ifEqual(z1, z2) && Compare.ifEqual(z2, z3) && Compare.ifEqual(z3, z4))) {
				// Same pattern in a plane of constant z, using the dy/dx slope.
				if (Compare.ifEqual(x1, x2) && Compare.ifEqual(x4, x3)) {
					Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
					return Intersection;
				}
				if (Compare.ifEqual(((y2 - y1) / (x2 - x1)), ((y4 - y3) / (x4 - x3)))) {

					Intersection = checkOverLap(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
					return Intersection;
				}
				Intersection = checkIntersectionPoint(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4, "Z");
			}
		} else {
			// The pair is neither parallel nor in one axis plane, so the general 3D solve runs and
			// must also detect skew lines.
			Intersection = checkIntersectionPoint(x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4, "");
		}

		return Intersection;

	}

	/**
	 * Finds where the two lines cross and accepts the point only if checkIfPointInLine puts it on
	 * both segments. For an axis plane, the fixed coordinate is copied from point 1 and the other
	 * two come from the 2D line intersection formula, built from 2x2 determinants of the
	 * endpoints.
	 */
	private static boolean checkIntersectionPoint(double x1, double y1, double z1, double x2, double y2, double z2,
			double x3, double y3, double z3, double x4, double y4, double z4, String plane) {
		boolean Intersection = false;

		if (plane == "X") {
			double xm = x1;
			// The denominator is the 2D cross product of the two directions in (y, z); equal
			// slopes, which would make it zero, were already sent to checkOverLap by the caller.
			double ym = (((((y1 * z2) - (z1 * y2)) * (y3 - y4)) - ((y1 - y2) * ((y3 * z4) - (z3 * y4))))
					/ (((y1 - y2) * (z3 - z4)) - ((z1 - z2) * (y3 - y4))));
			double zm = (((((y1 * z2) - (z1 * y2)) * (z3 - z4)) - ((z1 - z2) * ((y3 * z4) - (z3 * y4))))
					/ (((y1 - y2) * (z3 - z4)) - ((z1 - z2) * (y3 - y4))));

			Intersection = checkIfPointInLine(xm, ym, zm, x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);

		} else if (plane == "Y") {
			double xm = (((((z1 * x2) - (x1 * z2)) * (x3 - x4)) - ((x1 - x2) * ((z3 * x4) - (x3 * z4))))
					/ (((z1 - z2) * (x3 - x4)) - ((x1 - x2) * (z3 - z4))));
			double ym = y1;
			double zm = (((((z1 * x2) - (x1 * z2)) * (z3 - z4)) - ((z1 - z2) * ((z3 * x4) - (x3 * z4))))
					/ (((z1 - z2) * (x3 - x4)) - ((x1 - x2) * (z3 - z4))));

			Intersection = checkIfPointInLine(xm, ym, zm, x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);

		} else if (plane == "Z") {
			// Example: a (0,0,0)-(2,2,0) and b (0,2,0)-(2,0,0) give a denominator of (-2)(2) -
			// (-2)(-2) = -8 and both numerators -8, so the point is (1,1,0).
			double xm = (((((x1 * y2) - (y1 * x2)) * (x3 - x4)) - ((x1 - x2) * ((x3 * y4) - (y3 * x4))))
					/ (((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4))));
			double ym = (((((x1 * y2) - (y1 * x2)) * (y3 - y4)) - ((y1 - y2) * ((x3 * y4) - (y3 * x4))))
					/ (((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4))));
			double zm = z1;

			Intersection = checkIfPointInLine(xm, ym, zm, x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);

		} else {

			// General case: solve a1 + ta(a2-a1) = b1 + tb(b2-b1) from the x and y equations, or
			// from x and z where the xy projections are parallel, then require both points to
			// agree, otherwise the lines are skew. Example: a (0,0,0)-(2,2,2), b (0,2,1)-(2,0,1)
			// gives tb = -4 / -8 = 0.5, ta = 0.5, z 1 = 1, point (1,1,1).
			double tb = ((((y1 - y3) * (x2 - x1)) + ((y2 - y1) * (x3 - x1))) / ((x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3)));
			if (Compare.ifEqual((x2 - x1) * (y4 - y3), (y2 - y1) * (x4 - x3))) {
				tb = ((((z1 - z3) * (x2 - x1)) + ((z2 - z1) * (x3 - x1))) / ((x2 - x1) * (z4 - z3) - (z2 - z1) * (x4 - x3)));
			}
			// ta follows from the x equation once tb is known: x1 + ta(x2-x1) = x3 + tb(x4-x3).
			double ta = (((x3 + (x4 - x3) * tb) - x1) / (x2 - x1));
			// Equal x on segment a leaves ta to the y equation, or to z for a segment along z.
			if (Compare.ifEqual(x1, x2)) {
				ta = Compare.ifEqual(y1, y2) ? (((z3 + (z4 - z3) * tb) - z1) / (z2 - z1)) : (((y3 + (y4 - y3) * tb) - y1) / (y2 - y1));
			}
			if (Compare.ifEqual((x1 + (x2 - x1) * ta), (x3 + (x4 - x3) * tb)) && Compare.ifEqual((y1 + (y2 - y1) * ta), (y3 + (y4 - y3) * tb))
					&& Compare.ifEqual((z1 + (z2 - z1) * ta), (z3 + (z4 - z3) * tb))) {
				// Infinite parameters are rejected here.
				if(Double.isInfinite(ta) || Double.isInfinite(tb)) {
					return false;
				}
				double xm = x1 + (x2 - x1) * ta;
				double ym = y1 + (y2 - y1) * ta;
				double zm = z1 + (z2 - z1) * ta;

				Intersection = checkIfPointInLine(xm, ym, zm, x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
			}
		}
		return Intersection;
	}

	/**
	 * Accepts (x, y, z) when it lies on both segments. A point on a segment's line is between its
	 * endpoints exactly when neither endpoint distance exceeds the segment length. Example: a
	 * segment of length 2 with endpoint distances 2.5 and 0.5 puts the point outside.
	 */
	private static boolean checkIfPointInLine(double x, double y, double z, double x1, double y1, double z1, double x2, double y2,
			double z2, double x3, double y3, double z3, double x4, double y4, double z4) {
		boolean Intersection = true;

		double la = getLength(x1, y1, z1, x2, y2, z2);
		double lb = getLength(x3, y3, z3, x4, y4, z4);

		double l1a = getLength(x, y, z, x1, y1, z1);
		double l2a = getLength(x, y, z, x2, y2, z2);
		double l1b = getLength(x, y, z, x3, y3, z3);
		double l2b = getLength(x, y, z, x4, y4, z4);

		// A point that is an endpoint of both segments at once is only a touch, and it is
		// rejected.
		if ((Compare.ifEqual(x, x1) && Compare.ifEqual(y, y1) && Compare.ifEqual(z, z1) && Compare.ifEqual(x, x3) && Compare.ifEqual(y, y3) && Compare.ifEqual(z, z3))
				|| (Compare.ifEqual(x, x1) && Compare.ifEqual(y, y1) && Compare.ifEqual(z, z1) && Compare.ifEqual(x, x4) && Compare.ifEqual(y, y4) && Compare.ifEqual(z, z4))
				|| (Compare.ifEqual(x, x2) && Compare.ifEqual(y, y2) && Compare.ifEqual(z, z2) && Compare.ifEqual(x, x3) && Compare.ifEqual(y, y3) && Compare.ifEqual(z, z3))
				|| (Compare.ifEqual(x, x2) && Compare.ifEqual(y, y2) && Compare.ifEqual(z, z2) && Compare.ifEqual(x, x4) && Compare.ifEqual(y, y4) && Compare.ifEqual(z, z4))) {
			return false;
		}

		if (la < l1a || la < l2a || lb < l2b || lb < l1b) {
			Intersection = false;
		} else {
			Intersection = true;
			// Only the first accepted point is stored.
			if (intersection.size() < 1) {
				intersection.add(new double[] { x, y,z });
			}
		}

		return Intersection;
	}

	/**
	 * Euclidean distance between two points; callers compare sums of these with Compare.ifEqual.
	 */
	private static double getLength(double ax, double ay, double az, double bx, double by, double bz) {

		double Length = 0;

		double x = ((ax * Math.pow(10,10) - bx *  Math.pow(10,10))/ Math.pow(10,10));
		double y = ((ay * Math.pow(10,10) - by *  Math.pow(10,10))/ Math.pow(10,10));
		double z = ((az * Math.pow(10,10) - bz *  Math.pow(10,10))/ Math.pow(10,10));

		Length = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));

		return Length;
	}

	/**
	 * Tests collinear or parallel segments for a shared stretch by checking which endpoints lie
	 * strictly inside the other segment, meaning their distances to its ends add up to its length.
	 * Example: a (0,0,0)-(4,0,0) and b (1,0,0)-(6,0,0) give 4 = 1 + 3 for point 3 and 5 = 3 + 2
	 * for point 2, so the list holds (1,0,0) and (4,0,0).
	 */
	private static boolean checkOverLap(double x1, double y1, double z1, double x2, double y2, double z2, double x3, double y3,
			double z3, double x4, double y4, double z4) {
		boolean Intersection = false;

		double l12 = getLength(x1, y1, z1, x2, y2, z2);
		double l34 = getLength(x3, y3, z3, x4, y4, z4);
		double l13 = getLength(x3, y3, z3, x1, y1, z1);
		double l14 = getLength(x4, y4, z4, x1, y1, z1);
		double l23 = getLength(x2, y2, z2, x3, y3, z3);
		double l24 = getLength(x2, y2, z2, x4, y4, z4);

		// Identical segments, in either direction, overlap along their whole length, so both ends
		// of a are the result.
		if ((Compare.ifEqual(x1, x3) && Compare.ifEqual(y1, y3) && Compare.ifEqual(z1, z3) && Compare.ifEqual(x2, x4) && Compare.ifEqual(y2, y4) && Compare.ifEqual(z2, z4))
				|| (Compare.ifEqual(x2, x3) && Compare.ifEqual(y2, y3) && Compare.ifEqual(z2, z3) && Compare.ifEqual(x1, x4) && Compare.ifEqual(y1, y4)
						&& Compare.ifEqual(z1, z4))) {
			intersection.add(new double[] { x1, y1, z1 });
			intersection.add(new double[] { x2, y2, z2 });
		} else {
			if (Compare.ifEqual(l12, (l13 + l23)) && l13 > 0 && l23 > 0) {
				overlap = new double[] { x3, y3, z3 };
				intersection.add(overlap);
			}
			if (Compare.ifEqual(l12, (l14 + l24)) && l14 > 0 && l24 > 0) {
				overlap = new double[] { x4, y4, z4 };
				intersection.add(overlap);
			}
			if (Compare.ifEqual(l34, (l23 + l24)) && l23 > 0 && l24 > 0) {
				overlap = new double[] { x2, y2, z2 };
				intersection.add(overlap);
			}
			if (Compare.ifEqual(l34, (l13 + l14)) && l14 > 0 && l13 > 0) {
				overlap = new double[] { x1, y1, z1 };
				intersection.add(overlap);
			}
		}

		// One point alone is no overlap, so the list is replaced by an empty one; overlap still
		// holds that point.
		if (intersection.size() < 2) {
			intersection = new ArrayList<>();
		}

		return Intersection;
	}



	/**
	 * Returns the shared list itself, not a copy, so callers see and can change the stored result.
	 */
	public static List<double[]> getIntersection() {

		return intersection;
	}

	/**
	 * This is an instance method, yet it replaces the static list used by every caller.
	 */
	public void setIntersection(List<double[]> intersection) {
		CheckLineLineIntersection.intersection = intersection;
	}
}
