/*
 * Lets an object apply a TransformationMatrix to itself.
 */
package de.pelvera.stuttgart.oobb.interfaces;

import de.pelvera.stuttgart.oobb.matrix.TransformationMatrix;

public interface ITransformable {

	void transform(TransformationMatrix matrix);
	
}
