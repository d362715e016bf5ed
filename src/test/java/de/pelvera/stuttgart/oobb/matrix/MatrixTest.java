/*
 * Tests Matrix products in both orders, shape checks and scaling, and TransformationMatrix
 * transforms built up by successive calls. apply turns a point into a homogeneous 4×1 column and
 * multiplies the transform onto it from the left.
 */
package de.pelvera.stuttgart.oobb.matrix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MatrixTest {

	static double[] apply(TransformationMatrix t, double x, double y, double z) {
		return new Matrix(new double[][] { { x }, { y }, { z }, { 1 } }).leftMultiply(t).getColumn(0);
	}

	@Test
	void multipliesMatrices() {
		Matrix a = new Matrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		Matrix b = new Matrix(new double[][] { { 1, 0 }, { 0, 1 }, { 1, 1 } });
		// rightMultiply(b) is a·b: the first row gives 1·1 + 3·1 = 4 and 2·1 + 3·1 = 5.
		assertArrayEquals(new double[][] { { 4, 5 }, { 10, 11 } }, a.rightMultiply(b).getArray());
		// leftMultiply(b) is b·a, 3×2 times 2×3, and its last row is (1,1)·a = (5,7,9).
		assertArrayEquals(new double[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 5, 7, 9 } }, a.leftMultiply(b).getArray());
		// a·a puts 3 columns against 2 rows, so the shapes do not match.
		assertThrows(IllegalArgumentException.class, () -> a.rightMultiply(a));
		assertThrows(IllegalArgumentException.class, () -> a.leftMultiply(a));
		assertArrayEquals(new double[][] { { 2, 4, 6 }, { 8, 10, 12 } }, a.scalarMultiply(2).getArray());
	}

	@Test
	void transformsPoints() {
		TransformationMatrix t = new TransformationMatrix();
		t.Translate(1, 2, 3);
		t.RotateZ(Math.PI / 2);
		// (1,0,0) is moved to (2,2,3) first and then rotated to (−2,2,3), so each call acts after
		// the earlier ones.
		assertArrayEquals(new double[] { -2, 2, 3, 1 }, apply(t, 1, 0, 0), 1e-9);

		TransformationMatrix x = new TransformationMatrix();
		x.RotateX(Math.PI / 2);
		// A quarter turn about x maps y onto z.
		assertArrayEquals(new double[] { 0, 0, 1, 1 }, apply(x, 0, 1, 0), 1e-9);
		TransformationMatrix y = new TransformationMatrix();
		y.RotateY(Math.PI / 2);
		// A quarter turn about y maps z onto x.
		assertArrayEquals(new double[] { 1, 0, 0, 1 }, apply(y, 0, 0, 1), 1e-9);
		TransformationMatrix s = new TransformationMatrix();
		s.Scale(2, 3, 4);
		s.Translate(new Matrix(new double[][] { { 1 }, { 1 }, { 1 } }));
		// (1,1,1) is scaled to (2,3,4) and then shifted by (1,1,1) to (3,4,5).
		assertArrayEquals(new double[] { 3, 4, 5, 1 }, apply(s, 1, 1, 1), 1e-9);
	}
}
