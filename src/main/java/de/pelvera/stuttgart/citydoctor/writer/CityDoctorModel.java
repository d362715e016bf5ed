package de.pelvera.stuttgart.citydoctor.writer;

import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.Land;
import de.pelvera.stuttgart.citydoctor.datastructure.Vegetation;
import de.pelvera.stuttgart.citydoctor.mapper.CityGmlFeatureWalker;
import de.pelvera.stuttgart.citydoctor.parsers.CityGMLParserImpl;
import de.pelvera.stuttgart.citydoctor.parsers.InvalidGmlFileException;
import de.pelvera.stuttgart.citydoctor.parsers.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.xml.io.reader.CityGMLReadException;

/** 
* <p>
* The class CityDoctorModel handles one parsed CityGML-document and 
* stores the extracted features (Buildings, land objects and vegetation objects). 
* </p>
*/
public final class CityDoctorModel {

	/**
	 * Builds with mostly EnergyADE extensions and schema validation on
	 * 
	 * @param cityGMLfile
	 *            the file to load
	 * @param progressListener
	 *            A progressListener that is updated regularly. Can be null.
	 * @return A CityDoctorModel that contains all extracted features
	 * @throws CityGMLReadException  if CityGML file could not be read
	 * @throws InvalidGmlFileException if CityGML file content is not valid
	 *             (based on schema)
	 */
	public static CityDoctorModel loadWithEnergyADEAndSchemaValidationOn(
			File cityGMLfile, ProgressListener progressListener)
			throws CityGMLReadException, InvalidGmlFileException {
		// These overloads always restrict parsing to LOD1 through LOD2; use loadWithEnergyADE
		// directly for another range.
		return loadWithEnergyADE(cityGMLfile, true, progressListener,
				Geometry.LOD.LOD1, Geometry.LOD.LOD2);
	}

	/**
	 * Builds with mostly EnergyADE extensions and schema validation on
	 *
	 * @param cityGMLfile the file to load
	 * @return A CityDoctorModel that contains all extracted features
	 * @throws CityGMLReadException  if CityGML file could not be read
	 * @throws InvalidGmlFileException if CityGML file content is not valid
	 * (based on schema)
	 */
	public static CityDoctorModel loadWithEnergyADEAndSchemaValidationOn(File cityGMLfile) throws CityGMLReadException, InvalidGmlFileException {
		return loadWithEnergyADE(cityGMLfile, true, null, Geometry.LOD.LOD1, Geometry.LOD.LOD2);
	}

	/**
	 * Builds with mostly EnergyADE extensions and schema validation off
	 * 
	 * @param cityGMLfile
	 *            the file to load
	 * @param progressListener
	 *            A progressListener that is updated regularly. Can be null.
	 * @return A CityDoctorModel that contains all extracted features
	 * @throws CityGMLReadException  if CityGML file could not be read
	 * @throws InvalidGmlFileException if CityGML file content is not valid
	 *             (based on schema)
	 */
	public static CityDoctorModel loadWithEnergyADEAndNoSchemaValidation(
			File cityGMLfile, ProgressListener progressListener)
			throws CityGMLReadException, InvalidGmlFileException {
		return loadWithEnergyADE(cityGMLfile, false, progressListener,
				Geometry.LOD.LOD1, Geometry.LOD.LOD2);
	}

	/**
	 * Builds with mostly EnergyADE extensions and schema validation off
	 *
	 * @param cityGMLfile the file to load
	 * @return A CityDoctorModel that contains all extracted features
	 * @throws CityGMLReadException  if CityGML file could not be read
	 * @throws InvalidGmlFileException if CityGML file content is not valid
	 * (based on schema)
	 */
	public static CityDoctorModel loadWithEnergyADEAndNoSchemaValidation(File cityGMLfile) throws CityGMLReadException, InvalidGmlFileException {
		return loadWithEnergyADE(cityGMLfile, false, null, Geometry.LOD.LOD1, Geometry.LOD.LOD2);
	}

	/**
	 * Builds with mostly EnergyADE extensions and given schema validation mode
	 * 
	 * @param cityGMLfile
	 *            the file to load
	 * @param validateSchema
	 *            if true then the input file gets validated against CityGML
	 *            schema
	 * @param progressListener
	 *            A progressListener that is updated regularly. Can be null.
	 * @param minLod the minimum level of detail
	 * @param maxLod the maximum level of detail
	 * @return A CityDoctorModel that contains all extracted features
	 * @throws CityGMLReadException  if CityGML file could not be read
	 * @throws InvalidGmlFileException if CityGML file content is not valid
	 *             (based on schema)
	 */
	public static CityDoctorModel loadWithEnergyADE(File cityGMLfile,
			boolean validateSchema, ProgressListener progressListener,
			Geometry.LOD minLod, Geometry.LOD maxLod) throws CityGMLReadException, InvalidGmlFileException {
		
		// The LOD range, the validation flag and the listener are all given to the parser before
		// parse is called.
		CityGMLParserImpl parser = new CityGMLParserImpl(minLod, maxLod);
		parser.setValidation(validateSchema);
		parser.setProgressListener(progressListener);
		// cityModel may be null; the loaded model then has three empty lists and getCityModel
		// returns null.
		CityModel cityModel = parser.parse(cityGMLfile);
		
		List<Building> buildings = new ArrayList<Building>();
		List<Vegetation> vegetation = new ArrayList<Vegetation>();
		List<Land> land = new ArrayList<Land>();
		
		if (cityModel != null) {
			// The walker is given the same parser instance that produced cityModel.
			CityGmlFeatureWalker buildingWalker = new CityGmlFeatureWalker(
					parser);
			cityModel.accept(buildingWalker);
			// Entries are copied into lists created here, so this model does not share list
			// instances with the walker.
			buildings.addAll(buildingWalker.getBuildings());
			vegetation.addAll(buildingWalker.getVegetation());
			land.addAll(buildingWalker.getLandObjects());
		}
		return new CityDoctorModel(buildings, vegetation, land, cityModel);
	}

	
	/** All buildings in a list */
	private final List<Building> cityDoctorBuildings;
	private List<Vegetation> vegetation;
	private final CityModel cityModel;
	private List<Land> land;

	/**
	 * Private, so instances come only from the load methods. The lists are stored as given, and
	 * the getters hand out these same instances, so changes made by callers change the model.
	 */
	private CityDoctorModel(List<Building> buildings,
			List<Vegetation> vegetation, List<Land> land, CityModel cityModel) {
		this.cityDoctorBuildings = buildings;
		this.vegetation = vegetation;
		this.cityModel = cityModel;
		this.land = land;
	}

	/** Returns a list of all Building objects from this city model */
	public List<Building> getBuildings() {
		// Unlike the other two getters, this one has no null guard.
		return cityDoctorBuildings;
	}

	/** Returns a list of all Vegetation objects from this city model */
	public List<Vegetation> getVegetation() {
		// A null list is reported as the immutable Collections.emptyList().
		if (vegetation == null) {
			return Collections.emptyList();
		}
		return vegetation;
	}

	/** Returns a list of all Land objects from this city model */
	public List<Land> getLandObjects() {
		if (land == null) {
			return Collections.emptyList();
		}
		return land;
	}

	/**
	 * Gets the original CityModel from this city model.
	 */
	public CityModel getCityModel() {
		return cityModel;
	}
}
