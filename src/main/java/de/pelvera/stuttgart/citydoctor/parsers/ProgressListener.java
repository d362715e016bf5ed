package de.pelvera.stuttgart.citydoctor.parsers;

/**
 * Hears how far loading a CityGML file has come.
 */
public interface ProgressListener {

	/**
	 * Called as loading advances.
	 * 
	 * @param progress
	 *            the share done, from 0 to 1; 1 means loading is done
	 */
	void updateProgress(float progress);
}
