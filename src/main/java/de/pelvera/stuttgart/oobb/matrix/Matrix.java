/*
 * Concrete rectangular matrix built from a 2D array, adding single-cell writes without index
 * checks.
 */
package de.pelvera.stuttgart.oobb.matrix;

import de.pelvera.stuttgart.oobb.interfaces.IMutableMatrix;

public class Matrix extends AbstractMatrix implements IMutableMatrix {

	public Matrix(double[][] _values) {
		super(_values);
	}

	public void setValueAt(int i, int j, double value) {
		this.cells[i][j] = value;
	}

	
}
