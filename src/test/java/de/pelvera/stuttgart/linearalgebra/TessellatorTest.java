/*
 * Tests Tessellator's two forms of output: a flat list of triangle corners, three points per
 * triangle, and for indexed vertices a list of vertex indices in which each triangle ends with −1.
 * The area helper adds up the triangle areas, and these equal the polygon's area only if the
 * triangles neither overlap nor leave gaps.
 */
package de.pelvera.stuttgart.linearalgebra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvera.stuttgart.citydoctor.datastructure.Triangle3d;
import de.pelvera.stuttgart.citydoctor.datastructure.Vector3d;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TessellatorTest {

	/**
	 * Expects a point count that is a multiple of 3; otherwise get(i + 1) or get(i + 2) throws
	 * IndexOutOfBoundsException.
	 */
	static double area(List<double[]> points) {
		double area = 0;
		for (int i = 0; i < points.size(); i += 3) {
			area += new Triangle3d(new Vector3d(points.get(i)), new Vector3d(points.get(i + 1)),
					new Vector3d(points.get(i + 2))).calculateArea();
		}
		return area;
	}

	@Test
	void tessellatesAnLShapedContour() {
		// A 2×2 square with the unit square at x, y ∈ [1,2] removed, so the area is 3; the ring is
		// closed with six distinct corners.
		List<double[]> l = Arrays.asList(new double[] { 0, 0, 0 }, new double[] { 2, 0, 0 }, new double[] { 2, 1, 0 },
				new double[] { 1, 1, 0 }, new double[] { 1, 2, 0 }, new double[] { 0, 2, 0 }, new double[] { 0, 0, 0 });
		Tessellator tessellator = new Tessellator();
		tessellator.tess(l);
		// a second contour on the same tessellator gets only its own triangles
		List<double[]> triangles = tessellator.tess(l);
		// 12 points make 4 triangles, n − 2 for six corners; 24 would mean the first call's
		// triangles were kept.
		assertEquals(12, triangles.size());
		assertEquals(3, area(triangles), 1e-9);
	}

	@Test
	void tessellatesIndexedVerticesAndRingsWithHoles() {
		// The fourth value of each vertex is an index, 10 to 13, rather than a coordinate, and the
		// returned indices are drawn from these.
		double[][] square = { { 0, 0, 0, 10 }, { 1, 0, 0, 11 }, { 1, 1, 0, 12 }, { 0, 1, 0, 13 } };
		Tessellator tessellator = new Tessellator();
		List<Integer> indices = tessellator.tess(square, new double[] { 0, 0, 1 });
		// A repeated call on the same instance gives an equal list.
		assertEquals(indices, tessellator.tess(square, new double[] { 0, 0, 1 }));
		// Two triangles of three indices, each followed by −1, make 8 entries.
		assertEquals(8, indices.size());
		assertEquals(-1, indices.get(3));
		assertEquals(-1, indices.get(7));
		assertTrue(indices.subList(0, 3).stream().allMatch(i -> i >= 10 && i <= 13));

		List<double[]> exterior = Arrays.asList(new double[] { 0, 0, 0 }, new double[] { 10, 0, 0 },
				new double[] { 10, 10, 0 }, new double[] { 0, 10, 0 }, new double[] { 0, 0, 0 });
		List<double[]> hole = Arrays.asList(new double[] { 4, 4, 0 }, new double[] { 4, 6, 0 },
				new double[] { 6, 6, 0 }, new double[] { 6, 4, 0 }, new double[] { 4, 4, 0 });
		// The exterior ring and the hole are both closed; the 10×10 square minus the 2×2 hole
		// gives an area of 96.
		List<double[]> triangles = tessellator.triangulatePolygon(Arrays.asList(exterior, hole));
		assertEquals(0, triangles.size() % 3);
		assertEquals(96, area(triangles), 1e-9);
	}
}
