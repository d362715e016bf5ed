package de.pelvera.stuttgart.oobb.geometry;

import de.pelvera.stuttgart.oobb.interfaces.IMatrixConvert;
import de.pelvera.stuttgart.oobb.interfaces.ITransformable;
import de.pelvera.stuttgart.oobb.matrix.Matrix;
import de.pelvera.stuttgart.oobb.matrix.TransformationMatrix;

/**
 * A point that converts to a homogeneous column matrix and can be transformed in place.
 */
public abstract class Coordinate implements IMatrixConvert, ITransformable {

	protected double x;
	protected double y;
	protected double z;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/**
	 * Returns a new 4x1 column matrix x, y, z, 1.
	 */
	@Override
	public Matrix toMatrix() {
		return new Matrix(new double[][] { { x }, { y }, { z }, { 1 } });
	}

	/**
	 * Replaces this point by matrix x (x, y, z, 1).
	 */
	@Override
	public void transform(TransformationMatrix matrix) {
		Matrix result = matrix.rightMultiply(toMatrix());
		x = result.getValueAt(0, 0);
		y = result.getValueAt(1, 0);
		z = result.getValueAt(2, 0);
	}
}
