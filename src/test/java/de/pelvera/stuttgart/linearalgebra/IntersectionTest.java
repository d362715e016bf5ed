/*
 * Tests segment–segment and segment–triangle intersection in 3D through static calls whose results
 * are read back from static state afterwards: CheckLineLineIntersection.getIntersection() after
 * checkIntersection, and the CheckLinePlaneIntersection.intersectionPoint field after
 * getIntersectionPoint. Each read therefore has to come straight after the check it belongs to,
 * because the next check replaces what the read would see.
 */
package de.pelvera.stuttgart.linearalgebra;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class IntersectionTest {

	@Test
	void lineLineCrossingSkewAndOverlap() {
		// Both segments pass through (1,1,1) at their midpoints: t = 0.5 gives (1,1,1) on the
		// diagonal and (1,1,1) on the segment at constant z = 1.
		assertTrue(CheckLineLineIntersection.checkIntersection(new double[] { 0, 0, 0 }, new double[] { 2, 2, 2 },
				new double[] { 0, 2, 1 }, new double[] { 2, 0, 1 }));
		assertArrayEquals(new double[] { 1, 1, 1 }, CheckLineLineIntersection.getIntersection().get(0), 1e-9);

		// The xy projections cross at (1,1), but the heights there differ: z = 0 on the first
		// segment and z = 1.5 on the second, so the segments are skew.
		assertFalse(CheckLineLineIntersection.checkIntersection(new double[] { 0, 0, 0 }, new double[] { 2, 2, 0 },
				new double[] { 0, 2, 1 }, new double[] { 2, 0, 2 }));

		// segment a at constant x, a vertical segment, and xy projections on one line
		assertTrue(CheckLineLineIntersection.checkIntersection(new double[] { 1, 0, 0 }, new double[] { 1, 2, 2 },
				new double[] { 0, 0, 1 }, new double[] { 2, 2, 1 }));
		// At x = 1 the first segment has z = y, so it reaches (1,1,1), which is also the midpoint
		// of the second segment.
		assertArrayEquals(new double[] { 1, 1, 1 }, CheckLineLineIntersection.getIntersection().get(0), 1e-9);
		// A segment along z at (1,1) meets the level diagonal at z = 1.
		assertTrue(CheckLineLineIntersection.checkIntersection(new double[] { 1, 1, 0 }, new double[] { 1, 1, 2 },
				new double[] { 0, 0, 1 }, new double[] { 2, 2, 1 }));
		assertArrayEquals(new double[] { 1, 1, 1 }, CheckLineLineIntersection.getIntersection().get(0), 1e-9);
		// Both segments project onto y = x, and only z tells them apart: one rises from 0 to 2 and
		// the other falls from 2 to 0, so they are equal at the middle.
		assertTrue(CheckLineLineIntersection.checkIntersection(new double[] { 0, 0, 0 }, new double[] { 2, 2, 2 },
				new double[] { 0, 0, 2 }, new double[] { 2, 2, 0 }));
		assertArrayEquals(new double[] { 1, 1, 1 }, CheckLineLineIntersection.getIntersection().get(0), 1e-9);
		// The second segment projects onto y = x + 1, parallel to y = x, so the projections never
		// meet.
		assertFalse(CheckLineLineIntersection.checkIntersection(new double[] { 0, 0, 0 }, new double[] { 2, 2, 2 },
				new double[] { 0, 1, 2 }, new double[] { 2, 3, 0 }));

		// collinear: the overlap is reported through getIntersection only
		CheckLineLineIntersection.checkIntersection(new double[] { 0, 0, 0 }, new double[] { 4, 0, 0 },
				new double[] { 1, 0, 0 }, new double[] { 6, 0, 0 });
		// The x-ranges [0,4] and [1,6] overlap on [1,4], and both ends of that overlap are
		// reported, start first.
		List<double[]> overlap = CheckLineLineIntersection.getIntersection();
		assertEquals(2, overlap.size());
		// No tolerance is given here, so the overlap ends must come back exactly.
		assertArrayEquals(new double[] { 1, 0, 0 }, overlap.get(0));
		assertArrayEquals(new double[] { 4, 0, 0 }, overlap.get(1));
	}

	@Test
	void sharedEndPointsOverlapAlike() {
		// The same array objects are reused as segment ends, so shared ends are equal both in
		// value and by reference.
		double[] zero = { 0, 0, 0 }, two = { 2, 0, 0 }, four = { 4, 0, 0 };
		// The test expects (2,0,0) as the first reported point both when the segments share their
		// start and when they share their end.
		assertTrue(CheckLineLineIntersection.checkIntersection(zero, four, zero, two));
		assertArrayEquals(two, CheckLineLineIntersection.getIntersection().get(0));
		assertTrue(CheckLineLineIntersection.checkIntersection(zero, four, two, four));
		assertArrayEquals(two, CheckLineLineIntersection.getIntersection().get(0));
		// segments that only touch at a shared end do not overlap
		assertFalse(CheckLineLineIntersection.checkIntersection(zero, two, two, new double[] { 2, 3, 0 }));
	}

	@Test
	void lineThroughTriangle() {
		// Right triangle in the plane z = 0, with legs of length 4 along x and y, so a point
		// (x,y,0) lies inside when x, y ≥ 0 and x + y ≤ 4.
		double[] a = { 0, 0, 0 }, b = { 4, 0, 0 }, c = { 0, 4, 0 };
		// The vertical segment crosses z = 0 at (1,1), and 1 + 1 ≤ 4 puts that point inside.
		assertTrue(CheckLinePlaneIntersection.getIntersectionPoint(new double[] { 1, 1, -1 }, new double[] { 1, 1, 1 },
				a, b, c));
		assertArrayEquals(new double[] { 1, 1, 0 }, CheckLinePlaneIntersection.intersectionPoint, 1e-9);
		// (5,5) lies in the plane but outside the triangle, since 5 + 5 > 4.
		assertFalse(CheckLinePlaneIntersection.getIntersectionPoint(new double[] { 5, 5, -1 },
				new double[] { 5, 5, 1 }, a, b, c));
		// After a miss the field is null, so the point from the previous hit is not left behind.
		assertNull(CheckLinePlaneIntersection.intersectionPoint);
		// in the triangle's plane only crossed edges count, and no point is kept
		assertTrue(CheckLinePlaneIntersection.getIntersectionPoint(new double[] { -1, 1, 0 },
				new double[] { 5, 1, 0 }, a, b, c));
		// The segment y = 1 crosses the edge x = 0 and the hypotenuse at x = 3.
		assertNull(CheckLinePlaneIntersection.intersectionPoint);
	}
}
