package de.pelvera.stuttgart.citydoctor.datastructure;

import java.util.ArrayList;
import java.util.List;

/**
 * An outer installation of a building, such as a chimney or a balcony.
 */
public class BuildingInstallation extends CityObject {

	private List<BoundarySurface> boundarySurfaceList = new ArrayList<BoundarySurface>();

	/** unmarshalled citygml installation from the input file */
	private org.citygml4j.model.citygml.building.BuildingInstallation citygmlBuildingInstallation;

	public void setCitygmlBuildingInstallation(
			org.citygml4j.model.citygml.building.BuildingInstallation citygmlBuildingInstallation) {
		this.citygmlBuildingInstallation = citygmlBuildingInstallation;
	}

	public void addBoundarySurface(BoundarySurface bs) {
		boundarySurfaceList.add(bs);
	}

	public List<BoundarySurface> getBoundarySurfaceList() {
		return boundarySurfaceList;
	}
}
