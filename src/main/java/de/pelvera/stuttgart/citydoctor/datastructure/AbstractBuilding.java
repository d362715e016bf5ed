package de.pelvera.stuttgart.citydoctor.datastructure;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of buildings and building parts: boundary surfaces, outer installations and
 * building parts.
 */
public abstract class AbstractBuilding extends CityObject {

	private List<BoundarySurface> boundarySurfaceList = new ArrayList<BoundarySurface>();
	private List<BoundarySurface> unusedBoundarySurfaceList = new ArrayList<BoundarySurface>();
	private List<BuildingInstallation> outerBuildingInstList = new ArrayList<BuildingInstallation>();
	private List<BuildingPart> children = new ArrayList<BuildingPart>();

	public void addBoundarySurface(BoundarySurface bs) {
		boundarySurfaceList.add(bs);
	}

	public List<BoundarySurface> getBoundarySurfaceList() {
		return boundarySurfaceList;
	}

	public void setBoundarySurfaceList(List<BoundarySurface> boundarySurfaceList) {
		this.boundarySurfaceList = boundarySurfaceList;
	}

	/**
	 * Records a surface that no polygon of the geometry references.
	 */
	public void addUnusedBoundarySurface(BoundarySurface bs) {
		unusedBoundarySurfaceList.add(bs);
	}

	public void addOuterBuildingInst(BuildingInstallation bi) {
		outerBuildingInstList.add(bi);
	}

	public List<BuildingInstallation> getOuterBuildingInstList() {
		return outerBuildingInstList;
	}

	public boolean isSetOuterBuildingInst() {
		return !outerBuildingInstList.isEmpty();
	}

	/**
	 * Returns the building parts of this building, empty for a building part.
	 */
	public List<BuildingPart> getChildren() {
		return children;
	}
}
