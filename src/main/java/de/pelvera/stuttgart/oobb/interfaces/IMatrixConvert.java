/*
 * Lets an object be converted into a Matrix for arithmetic.
 */
package de.pelvera.stuttgart.oobb.interfaces;

import de.pelvera.stuttgart.oobb.matrix.Matrix;

public interface IMatrixConvert {
	
	Matrix toMatrix();
	
	
}
