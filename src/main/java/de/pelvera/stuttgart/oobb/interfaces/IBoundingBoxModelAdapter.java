/*
 * Supplies a model's vertices as a flat array of doubles.
 */
package de.pelvera.stuttgart.oobb.interfaces;

public interface IBoundingBoxModelAdapter {

	public double[] getVertices();
	
}
