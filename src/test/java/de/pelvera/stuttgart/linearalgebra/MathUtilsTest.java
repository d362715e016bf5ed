/*
 * Tests the MathUtils helpers: surface normals, normal comparison and plane distance for closed
 * rings whose last point repeats the first, k-combinations, segment length and text output of
 * arrays.
 */
package de.pelvera.stuttgart.linearalgebra;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class MathUtilsTest {

	/**
	 * A closed, counter-clockwise unit square at height z, so its expected normal is +z.
	 */
	static List<double[]> square(double z) {
		return Arrays.asList(new double[] { 0, 0, z }, new double[] { 1, 0, z }, new double[] { 1, 1, z },
				new double[] { 0, 1, z }, new double[] { 0, 0, z });
	}

	@Test
	void normalsAndPlanes() {
		assertArrayEquals(new double[] { 0, 0, 1 }, MathUtils.getNormalOfSurface(square(0)), 1e-9);
		// Two points enclose no area, and the expected normal is exactly zero.
		assertArrayEquals(new double[] { 0, 0, 0 }, MathUtils.getNormalOfSurface(square(0).subList(0, 2)));
		List<double[]> flipped = new ArrayList<>(square(3));
		// Reversing the ring flips its winding, so the normal turns to −z and the comparison
		// fails.
		Collections.reverse(flipped);
		assertTrue(MathUtils.sameNormalizedNormals(square(0), square(3), 0.01));
		assertFalse(MathUtils.sameNormalizedNormals(square(0), flipped, 0.01));
		// Parallel squares at z = 0 and z = 3 are 3 apart.
		assertEquals(3, MathUtils.distToPlane(square(0), square(3)), 1e-9);
	}

	@Test
	void combinationsLengthsAndText() {
		// Pairs come in the order of the input positions, as with nested loops i < j.
		List<Object[]> pairs = MathUtils.getCombination(Arrays.asList("a", "b", "c"), 2);
		assertEquals(3, pairs.size());
		assertArrayEquals(new Object[] { "a", "b" }, pairs.get(0));
		assertArrayEquals(new Object[] { "a", "c" }, pairs.get(1));
		assertArrayEquals(new Object[] { "b", "c" }, pairs.get(2));
		// A 3-4-5 right triangle gives length 5.
		assertEquals(5, MathUtils.getLengthOfLine(new double[] { 0, 0, 0 }, new double[] { 3, 4, 0 }));
		// A null endpoint yields −1 rather than an exception.
		assertEquals(-1, MathUtils.getLengthOfLine(null, new double[] { 3, 4, 0 }));
		assertEquals("1-2", MathUtils.toString(new double[] { 1, 2 }));
		assertEquals("", MathUtils.toString(new double[0]));
	}
}
