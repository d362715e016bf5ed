package de.pelvera.stuttgart.featurehandler;

import de.pelvera.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingInstallation;
import de.pelvera.stuttgart.citydoctor.datastructure.CityObject;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.linearalgebra.Compare;
import de.pelvera.stuttgart.oobb.exceptions.BoundingBoxException;
import de.pelvera.stuttgart.oobb.geometry.BoundingBox;
import de.pelvera.stuttgart.oobb.strategies.AbstractCalculationStrategy;

public class BuildingHandler {

	/**
	 * Each outer installation's center is merged with the running result one at a time, so the
	 * result depends on the list order.
	 */
	public static double[] getCenterOfAbstractBuilding(AbstractBuilding ab) {
		double[] center = getCenterOfCityObject(ab);

		// falls cityobject noch outerbuildinginstallations hat, verrechne
		// deren abmessungen mit
		if (ab.isSetOuterBuildingInst()) {
			for (BuildingInstallation bi : ab.getOuterBuildingInstList()) {
				center = Compare.getAverage(center, getCenterOfCityObject(bi));
			}
		}
		return center;
	}

	public static double[] getCenterOfCityObject(CityObject co) {
		// verrechne Abmessungen der Geometrie mit
		// The result stays null when the city object has no geometry.
		return getAverageCenter(co, null);
	}

	private static double[] getAverageCenter(CityObject co, double[] center) {
		Geometry geom = co.getGeometry();
		if (geom != null) {
			// The geometry's own center is used, not the vertex extremes from GeometryHandler.
			center = Compare.getAverage(center, geom.getCenter()
					.getCoordinatesArray());
		}

		return center;
	}

	/**
	 *	Calculates the bounding box for the given AbstractBuilding. The result strongly depends on the
	 * 	{@link AbstractCalculationStrategy}.
	 * 	
	 * @param building The input {@link AbstractBuilding}.
	 * @param calculationStrategy The strategy to use to calculate the bounding box.
	 * @return {@link BoundingBox} The bounding box.
	 * @throws BoundingBoxException if the bounding box cannot be calculated.
	 */
	public static BoundingBox getBoundingBox(AbstractBuilding building, AbstractCalculationStrategy calculationStrategy) throws BoundingBoxException {

		// The box is built from the vertices of the building and all its BuildingParts, as
		// gathered by the adapter.
		AbstractBuildingAdapter adaptor = new AbstractBuildingAdapter(building);		
		BoundingBox boundingBox = new BoundingBox(adaptor, calculationStrategy);
		
		// calculate must run before the box is returned, because callers such as getVolumeProvider
		// read volume() straight away.
		boundingBox.calculate();
		
		return boundingBox;
	}

}
