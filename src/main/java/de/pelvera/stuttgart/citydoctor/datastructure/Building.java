package de.pelvera.stuttgart.citydoctor.datastructure;

/**
 * A building, the parent of its building parts.
 */
public class Building extends AbstractBuilding {

	/** unmarshalled citygml building from the input file */
	private org.citygml4j.model.citygml.building.Building cityGmlBuilding;

	public void setCityGmlBuilding(org.citygml4j.model.citygml.building.Building cityGmlBuilding) {
		this.cityGmlBuilding = cityGmlBuilding;
	}

	/**
	 * Adds a building part as a child of this building.
	 */
	public void addBuildingPart(BuildingPart bp) {
		getChildren().add(bp);
	}
}
