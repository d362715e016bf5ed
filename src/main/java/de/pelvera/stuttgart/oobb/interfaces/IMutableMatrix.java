/*
 * Allows writing one matrix cell at row i, column j.
 */
package de.pelvera.stuttgart.oobb.interfaces;

public interface IMutableMatrix {
	
	void setValueAt(int i, int j, double value);

	
}
