package de.pelvera.stuttgart.citydoctor.parsers;

/**
 * Thrown when a CityGML file breaks the CityGML schemas. The message holds what the validation
 * reported, one line a finding.
 */
public class InvalidGmlFileException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidGmlFileException(String message) {
		super(message);
	}
}
