package de.pelvera.stuttgart.citydoctor.parsers;

import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.mapper.LodRange;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.citygml4j.CityGMLContext;
import org.citygml4j.builder.jaxb.CityGMLBuilderException;
import org.citygml4j.model.citygml.CityGML;
import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.xml.io.CityGMLInputFactory;
import org.citygml4j.xml.io.reader.CityGMLReadException;
import org.citygml4j.xml.io.reader.CityGMLReader;

/**
 * Reads a CityGML file into a citygml4j CityModel, optionally validating it against the CityGML
 * schemas that citygml4j ships. Holds the LOD range and the progress listener for the mapping that
 * follows.
 */
public class CityGMLParserImpl {

	private final LodRange lodRange;
	private boolean validation;
	private ProgressListener progressListener;

	public CityGMLParserImpl(Geometry.LOD minLod, Geometry.LOD maxLod) {
		this.lodRange = new LodRange(minLod, maxLod);
	}

	public void setValidation(boolean validation) {
		this.validation = validation;
	}

	/**
	 * @param progressListener
	 *            the listener that hears loading advance; may be null
	 */
	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public ProgressListener getProgressListener() {
		return progressListener;
	}

	public LodRange getLodRange() {
		return lodRange;
	}

	/**
	 * Reads the file.
	 * 
	 * @return the city model of the file, or null if it holds none
	 * @throws CityGMLReadException
	 *             if the file cannot be read
	 * @throws InvalidGmlFileException
	 *             if validation is on and the file breaks the CityGML schemas
	 */
	public CityModel parse(File file) throws CityGMLReadException, InvalidGmlFileException {
		CityGMLInputFactory in;
		try {
			in = CityGMLContext.getInstance().createCityGMLBuilder().createCityGMLInputFactory();
		} catch (CityGMLBuilderException e) {
			throw new CityGMLReadException("Could not create the CityGML reader", e);
		}
		List<String> findings = new ArrayList<String>();
		if (validation) {
			in.setProperty(CityGMLInputFactory.USE_VALIDATION, true);
			in.setValidationEventHandler(event -> {
				findings.add("line " + event.getLocator().getLineNumber() + ": " + event.getMessage());
				return true;
			});
		}
		CityModel cityModel = null;
		try (CityGMLReader reader = in.createCityGMLReader(file)) {
			while (reader.hasNext()) {
				CityGML feature = reader.nextFeature();
				if (feature instanceof CityModel) {
					cityModel = (CityModel) feature;
				}
			}
		}
		if (!findings.isEmpty()) {
			throw new InvalidGmlFileException(String.join(System.lineSeparator(), findings));
		}
		return cityModel;
	}
}
