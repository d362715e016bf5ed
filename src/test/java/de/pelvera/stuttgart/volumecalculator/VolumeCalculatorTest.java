/*
 * Tests VolumeCalculator on a closed unit tetrahedron and its refusal of faces that are not
 * triangles.
 */
package de.pelvera.stuttgart.volumecalculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class VolumeCalculatorTest {

	@Test
	void volumeOfTheUnitTetrahedron() throws Exception {
		double[] o = { 0, 0, 0 }, x = { 1, 0, 0 }, y = { 0, 1, 0 }, z = { 0, 0, 1 };
		// Faces are wound outward; for example (y − o) × (x − o) = (0,0,−1) for the face at z = 0.
		List<List<double[]>> tetrahedron = new ArrayList<>(Arrays.asList(Arrays.asList(o, y, x),
				Arrays.asList(o, x, z), Arrays.asList(o, z, y), Arrays.asList(x, y, z)));
		// The unit tetrahedron has volume 1/6.
		assertEquals(1.0 / 6, VolumeCalculator.calculateVolume(tetrahedron), 1e-12);
		// Adding a four-point face makes the calculation throw.
		tetrahedron.add(Arrays.asList(o, x, y, z));
		assertThrows(VolumeCalculationException.class, () -> VolumeCalculator.calculateVolume(tetrahedron));
		assertThrows(VolumeCalculationException.class,
				() -> VolumeCalculator.calculateVolume(List.of(Arrays.asList(o, x))));
	}
}
