package de.pelvera.stuttgart.featurehandler;

import de.pelvera.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingPart;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.TriangulatedGeometry;
import de.pelvera.stuttgart.oobb.exceptions.BoundingBoxException;
import de.pelvera.stuttgart.oobb.geometry.BoundingBox;
import de.pelvera.stuttgart.oobb.strategies.AbstractCalculationStrategy;
import de.pelvera.stuttgart.volumecalculator.VolumeProvider;

public class FeatureUtils {
	/**
	 * Private constructor; this class holds static helpers only.
	 */
	private FeatureUtils() {
	}

	/***
	 * Create a {@link VolumeProvider} with informations about the volume of abstractBuilding and it's bounding box volume.
	 * 
	 * @param building The input building.
	 * @param boundingBoxCalculationStrategy Used calculation strategy to calculate the bounding box.
	 * @return A {@link VolumeProvider} object.
	 * @throws BoundingBoxException if the bounding box cannot be calculated.
	 */
	public static VolumeProvider getVolumeProvider(AbstractBuilding building,
			AbstractCalculationStrategy boundingBoxCalculationStrategy) throws BoundingBoxException {
		// The volume and the bounding box both cover the building's own geometry plus every
		// BuildingPart geometry.
		double buildingVolume = calculateVolume(building);
		BoundingBox boundingBox = BuildingHandler.getBoundingBox(building, boundingBoxCalculationStrategy);
		
		return new VolumeProvider(buildingVolume, boundingBox.volume());
	}

	/***
	 * Calculate the volume of a building and all of its children
	 * 
	 * @return                          The volume of the building
	 */
	public static double calculateVolume(AbstractBuilding abstractBuilding) {
		// The result stays 0.0 when neither the building nor any part has a geometry.
		double result = 0.0;

		// If we have a geometry, use it
		Geometry geometry;
		if ((geometry = abstractBuilding.getGeometry()) != null) {
			TriangulatedGeometry triangulatedGeometry = geometry.triangulate();
			result = triangulatedGeometry.calculateVolume();
		}

		// Check all building parts for a geometry
		for (BuildingPart buildingPart : abstractBuilding.getChildren()) {
			// Each geometry is triangulated on its own and the volumes are summed, so space shared
			// by two parts is counted twice.
			if ((geometry = buildingPart.getGeometry()) != null) {
				TriangulatedGeometry triangulatedGeometry = geometry.triangulate();
				result += triangulatedGeometry.calculateVolume();
			}
		}

		return result;
	}

}
