package de.pelvera.stuttgart.oobb.exceptions;

/**
 * Thrown when no bounding box can be calculated.
 */
public class BoundingBoxException extends Exception {

	private static final long serialVersionUID = 1L;

	public BoundingBoxException(String message) {
		super(message);
	}
}
