package de.pelvera.stuttgart.citydoctor.datastructure;

/**
 * A part of a building.
 */
public class BuildingPart extends AbstractBuilding {

	private Building parent;

	/** unmarshalled citygml building part from the input file */
	private org.citygml4j.model.citygml.building.BuildingPart citygmlBuildingPart;

	public void setParent(Building parent) {
		this.parent = parent;
	}

	public void setCitygmlBuildingPart(org.citygml4j.model.citygml.building.BuildingPart citygmlBuildingPart) {
		this.citygmlBuildingPart = citygmlBuildingPart;
	}
}
