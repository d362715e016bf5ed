/*
 * Composes a 4x4 transform in place, starting from the array of IdentityMatrix(4). Each rotate,
 * translate or scale builds a fresh default matrix, writes its own entries, and replaces this
 * matrix's cells with that step times the current matrix. The newest step is therefore the
 * leftmost factor.
 */
package de.pelvera.stuttgart.oobb.matrix;

import de.pelvera.stuttgart.oobb.interfaces.IMutableMatrix;

public class TransformationMatrix extends AbstractMatrix implements IMutableMatrix {

	// Matrix Constructur
	public TransformationMatrix() {
		super(new IdentityMatrix(4).getArray());
	}

	public TransformationMatrix(double[][] _values) {
		super(_values);
	}

	/**
	 * Math.cos and Math.sin take radians, so the angle is in radians.
	 */
	public void RotateX(double rad) {
		double cos = Math.cos(rad);
		double sin = Math.sin(rad);
		// Only the 1–2 block is overwritten; every other cell keeps the default matrix's value.
		TransformationMatrix rot = new TransformationMatrix();
		rot.setValueAt(1, 1, cos);
		rot.setValueAt(1, 2, -sin);
		rot.setValueAt(2, 1, sin);
		rot.setValueAt(2, 2, cos);

		// leftMultiply returns rot × this, so the rotation comes after the transforms already
		// stored; setArray then copies the product into this object.
		this.setArray(this.leftMultiply(rot));
	}

	public void RotateY(double rad) {
		double cos = Math.cos(rad);
		double sin = Math.sin(rad);
		TransformationMatrix rot = new TransformationMatrix();
		rot.setValueAt(0, 0, cos);
		// -sin sits below the diagonal here, the reverse of RotateX and RotateZ, as in the
		// standard rotation about Y.
		rot.setValueAt(2, 0, -sin);
		rot.setValueAt(0, 2, sin);
		rot.setValueAt(2, 2, cos);

		this.setArray(this.leftMultiply(rot));
	}

	public void RotateZ(double rad) {
		double cos = Math.cos(rad);
		double sin = Math.sin(rad);
		TransformationMatrix rot = new TransformationMatrix();
		// For rad = π/2, cos comes out near 6e-17 rather than 0, so results carry tiny rounding
		// residue.
		rot.setValueAt(0, 0, cos);
		rot.setValueAt(0, 1, -sin);
		rot.setValueAt(1, 0, sin);
		rot.setValueAt(1, 1, cos);

		this.setArray(this.leftMultiply(rot));
	}
	
	public void Translate(double x, double y, double z) {
		TransformationMatrix transl = new TransformationMatrix();
		transl.setValueAt(0, 3, x);
		transl.setValueAt(1, 3, y);
		transl.setValueAt(2, 3, z);
		this.setArray(this.leftMultiply(transl));
	}
	
	public void Translate(Matrix vector) {
		// Reads rows 0–2 of column 0, so a row vector of shape 1x3 fails on the unchecked array
		// access.
		this.Translate(vector.getValueAt(0, 0), vector.getValueAt(1, 0), vector.getValueAt(2, 0));
	}

	/**
	 * Scaling multiplies onto stored translations too: Translate(1,0,0) then Scale(2,1,1) moves
	 * points by 2 in x.
	 */
	public void Scale(double x, double y, double z) {
		TransformationMatrix sc = new TransformationMatrix();
		sc.setValueAt(0, 0, x);
		sc.setValueAt(1, 1, y);
		sc.setValueAt(2, 2, z);
		this.setArray(this.leftMultiply(sc));
	}
	

	public void setValueAt(int i, int j, double value) {
		this.cells[i][j] = value;
	}


	

}
