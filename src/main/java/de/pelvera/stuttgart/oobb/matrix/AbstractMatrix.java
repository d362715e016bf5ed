package de.pelvera.stuttgart.oobb.matrix;

import java.util.Arrays;

/**
 * Dense row-major matrix of doubles. The no-arg constructor leaves cells null and both sizes zero.
 */
public abstract class AbstractMatrix {

	// Matrix Array
	protected double[][] cells;

	// Matrix dimensions
	protected int rows;
	protected int columns;

	// Matrix constructors
	public AbstractMatrix() {
	}
	
	/**
	 * New Java arrays are zero-filled, so every cell starts at 0.0.
	 */
	public AbstractMatrix(int _rows, int _columns) {
		this.rows = _rows;
		this.columns = _columns;
		cells = new double[_rows][_columns];
	}

	/**
	 * Keeps the caller's array itself, not a copy, so later edits to that array change this
	 * matrix.
	 */
	public AbstractMatrix(double[][] _values) {
		checkIfRowsHaveSameLength(_values);
		this.rows = _values.length;
		this.columns = _values[0].length;
		this.cells = _values;
	}

 
	/**
	 * Right multiplication (only possible if the number of coefficients in each
	 * row of A is the same as the number of coefficients in each column of
	 * matrix B)
	 */
	public Matrix rightMultiply(AbstractMatrix _matrix) {
		// Result is this × _matrix, e.g. a 2x3 times a 3x4 gives a 2x4.
		checkMultiplicationDimensions(_matrix);
		double[][] coefficients = new double[rows][_matrix.columns()];

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < _matrix.columns(); j++) {
				coefficients[i][j] = this.innerProduct(this.getRow(i), _matrix.getColumn(j));
			}
		}

		return new Matrix(coefficients);
	}

	/**
	 * Left multiplication (only possible if the number of coefficients in each
	 * row of A is the same as the number of coefficients in each column of
	 * matrix B)
	 */
	public Matrix leftMultiply(AbstractMatrix _matrix) {
		_matrix.checkMultiplicationDimensions(this);
		// Result is _matrix × this, so on column vectors the argument acts after this matrix.
		double[][] coefficients = new double[_matrix.rows()][columns];
		
		for (int i = 0; i < _matrix.rows(); i++) {
			for (int j = 0; j < columns; j++) {
				coefficients[i][j] = this.innerProduct(_matrix.getRow(i), this.getColumn(j));
			}
		}

		return new Matrix(coefficients);
	}
	
	/**
	 * Multiplies this matrix in place by a scalar.
	 * 
	 * @param scalar - The scalar that the matrix should be multiplied by.
	 * @return
	 *  this matrix, now holding the scalar multiple
	 */
	public Matrix scalarMultiply(double scalar) {
		for (int i = 0; i < this.rows; i++) {
			for (int j = 0; j < columns; j++) {
				cells[i][j] *= scalar;
			}
		}
		return (Matrix) this;
	}

	/**
	 * get matrix rows count
	 */
	public int rows() {
		return this.rows;
	}

	/**
	 * get matrix columns count
	 */
	public int columns() {
		return this.columns;
	}

	/**
	 * get matrix row by index
	 */
	public double[] getRow(int index) {
		checkRowIndex(index);
		// Returns the live row array; writing into it changes the matrix.
		return cells[index];
	}
	
	/**
	 * get matrix column by index
	 */
	public double[] getColumn(int index) {
		double[] coefficients;
		checkColumnIndex(index);
		// A fresh array, so editing the returned column leaves the matrix untouched.
		coefficients = new double[cells.length];

		int i = 0;
		for (double[] row : cells) {
			coefficients[i] = row[index];
			i++;
		}
		return coefficients;
	}

	/**
	 * get a value at specific row and column positions
	 */
	public double getValueAt(int i, int j) {
		// No range check here; bad indices throw ArrayIndexOutOfBoundsException rather than
		// IllegalArgumentException.
		return cells[i][j];
	}

	/**
	 * get matrix values in double[][] array
	 */
	public double[][] getArray() {
		// Deep copy; callers may modify the result freely.
		double[][] data = new double[rows][columns];
		for (int i = 0; i < rows; ++i) {
			for (int j = 0; j < columns; ++j) {
				data[i][j] = cells[i][j];
			}
		}
		return data;
	}

	/**
	 * set matrix values in double[][] array
	 */
	public void setArray(double[][] data) {
		// Rows and columns are replaced, so the shape can change, e.g. from 4x4 to 2x3. The data
		// is copied, so later edits to it have no effect.
		checkIfRowsHaveSameLength(data);
		rows = data.length;
		columns = data[0].length;

		double[][] arraycopy = new double[rows][columns];
		for (int i = 0; i < rows; ++i) {
			for (int j = 0; j < columns; ++j) {
				arraycopy[i][j] = data[i][j];
			}
		}
		this.cells = arraycopy;
	}

	/**
	 * set matrix values in double[][] array
	 */
	public void setArray(Matrix anotherMatrix) {
		setArray(anotherMatrix.getArray());
	}

	/**
	 * Check the row index if in matrix boundaries
	 */
	private void checkRowIndex(int i) {
		if (i < 0 || i >= rows) {
			throw new IllegalArgumentException("Matrix wrong row index.");
		}
	}

	/**
	 * Check the column index if in matrix boundaries
	 */
	private void checkColumnIndex(int j) {
		if (j < 0 || j >= columns) {
			throw new IllegalArgumentException("Matrix wrong column index.");
		}
	}

	/**
	 * check matrix sizes for multiplication
	 */
	private void checkMultiplicationDimensions(AbstractMatrix anotherMatrix) {
		if (anotherMatrix.rows() != this.columns) {
			throw new IllegalArgumentException("Matrix inner dimensions must be the same.");
		}
	}

	/**
	 * check if all rows have same length
	 */
	private void checkIfRowsHaveSameLength(double[][] data) {
		// data[0] is read first, so an empty array throws ArrayIndexOutOfBoundsException and a
		// null row throws NullPointerException.
		int check = data[0].length;
		for (int i = 0; i < data.length; i++) {
			if (data[i].length != check) {
				throw new IllegalArgumentException("Matrix rows must have the same length.");
			}
		}
	}

	/**
	 * calculate inner product of a vector for the matrix multiplication.
	 */
	private double innerProduct(double[] vectorA, double[] vectorB) {
		// Length comes from vectorA; vectorB must be at least as long.
		int length = vectorA.length;
		double result = 0;
		for (int i = 0; i < length; i++) {
			result += vectorA[i] * vectorB[i];
		}
		return result;
	}

	/**
	 * return a matrix in comma separated format
	 */
	@Override
	public String toString() {
		// Rows are joined with no separator, e.g. a 2x2 prints as [1.0, 2.0][3.0, 4.0].
		StringBuilder b = new StringBuilder();
		for (double[] c : this.cells) {
			b.append(Arrays.toString(c));
		}
		return b.toString();
	}

}
