package de.pelvera.stuttgart.oobb.matrix;

/**
 * Square identity matrix.
 */
public class IdentityMatrix extends AbstractMatrix {

	public IdentityMatrix(int n) {
		super(n, n);
		for (int i = 0; i < n; i++) {
			cells[i][i] = 1;
		}
	}
}
