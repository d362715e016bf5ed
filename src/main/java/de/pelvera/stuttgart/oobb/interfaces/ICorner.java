package de.pelvera.stuttgart.oobb.interfaces;

/**
 * Interface for defining corners for quick access.
 * Define intersections for every implementation.
 */
public interface ICorner {
	
}
