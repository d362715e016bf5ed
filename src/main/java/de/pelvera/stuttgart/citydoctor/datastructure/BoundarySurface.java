package de.pelvera.stuttgart.citydoctor.datastructure;

import java.util.ArrayList;
import java.util.List;

import org.citygml4j.model.citygml.building.AbstractBoundarySurface;

/**
 * A thematic surface of a building (wall, roof, ground, ...) and the polygons it consists of.
 */
public class BoundarySurface extends CityObject {

	public static enum boundarySurfaceType {
		WALL, ROOF, GROUND, CLOSURE, OUTER_FLOOR, OUTER_CEILING, UNDEFINED;
	}

	private boundarySurfaceType type = boundarySurfaceType.UNDEFINED;

	private AbstractBuilding parent;

	/** unmarshalled citygml surface from the input file */
	private AbstractBoundarySurface citygmlBoundarySurface;

	/** internal ids of the polygons of this surface */
	private List<Integer> polygonReference = new ArrayList<Integer>();

	private List<IndependentPolygon> independentPolygons = new ArrayList<IndependentPolygon>();

	public boundarySurfaceType getType() {
		return type;
	}

	public void setType(boundarySurfaceType type) {
		this.type = type;
	}

	public void setParent(AbstractBuilding parent) {
		this.parent = parent;
	}

	public void setCitygmlBoundarySurface(AbstractBoundarySurface citygmlBoundarySurface) {
		this.citygmlBoundarySurface = citygmlBoundarySurface;
	}

	/**
	 * Returns the modifiable list of the internal ids of this surface's polygons.
	 */
	public List<Integer> getPolygonReference() {
		return polygonReference;
	}

	/**
	 * Returns the modifiable list of this surface's polygons with their own vertices.
	 */
	public List<IndependentPolygon> getIndependentPolygons() {
		return independentPolygons;
	}
}
