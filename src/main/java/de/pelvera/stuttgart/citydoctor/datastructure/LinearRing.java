package de.pelvera.stuttgart.citydoctor.datastructure;

import de.pelvera.stuttgart.citydoctor.mapper.InternalIdGenerator;
import de.pelvera.stuttgart.featurehandler.PolygonHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring stores vertex ids and edge ids, not coordinates. getArea and calculateNormal resolve them
 * against the Geometry passed in.
 */
public class LinearRing {


	/** internal object id */
	private int internalId;

	public static enum LinearRingType {
		EXTERIOR, INTERIOR;
	}

	/**
	 * List of references to the Edge objects of this ring. The
	 * order in the list represents the order in the surface.
	 */
	private List<Integer> edgeList = null;

	private List<Integer> pointList = null;
	
	private LinearRingType type;

	/** cached area, -1 while not yet calculated */
	private double area = -1;
	

	/**
	 * Default constructor, creates an empty exterior linear ring with a new
	 * internal id.
	 */
	public LinearRing() {
		// New internal object id.
		this.internalId = InternalIdGenerator.generateLinearRingId();

		this.edgeList = new ArrayList<Integer>();

		this.pointList = new ArrayList<Integer>();
		
		type = LinearRingType.EXTERIOR;
	}

	
	/**
	 * Gets the area of this linear ring as double
	 * 
	 * @param geom
	 * @return area of this linear ring as double
	 */
	public double getArea(Geometry geom) {
		
		// The area is computed once and then kept. Later changes to the point list or the geometry
		// do not update the cached value.
		if(area == -1) {
			area = PolygonHandler.getAreaOfLinearRing(pointList, geom.getVertexTable(), 
					calculateNormal(geom).getCoordinatesArray());
		}
		return area;
	}
	

	// /////////////////////
	// Getters and setters
	// /////////////////////
	/**
	 * Gets the internal id of this geometry
	 * 
	 * @return the internal id of this geometry
	 */
	public int getInternalId() {
		return internalId;
	}

	public void setInternalId(int internalId) {
		this.internalId = internalId;
	}

	public List<Integer> getEdgeList() {
		return edgeList;
	}

	public void setEdgeList(List<Integer> edgeList) {
		this.edgeList = edgeList;
	}

	public List<Integer> getPointList() {
		return pointList;
	}

	public void setPointList(List<Integer> pointList) {
		this.pointList = pointList;
	}

	public boolean addVertexId(int e) {
		// A setter may have replaced the list with null, so it is recreated on first add.
		if (pointList == null) {
			pointList = new ArrayList<Integer>();
		}
		
		return pointList.add(e);
	}
	/**
	 *  Add ids of an edges to this linear ring
	 *  @param e id of an edge
	 * @return true if this collection changed as a result of the call
	 */
	public boolean addEdgeId(int e) {
	
		if (edgeList == null) {
			edgeList = new ArrayList<Integer>();
		}
		
		return edgeList.add(e);
	}

	/**
	 * Returns whether this linear ring is an interior or exterior
	 * @return type of this linear ring
	 */
	public LinearRingType getType() {
		return type;
	}

	/**
	 * Set the LinearRingType of this linear ring
	 * @param type
	 */
	public void setType(LinearRingType type) {
		this.type = type;
	}

	/**
	 * Reset the edge list of this linear ring
	 */
	public void resetEdgeList() {
		edgeList = new ArrayList<Integer>();
	}
	
	/**
	 * Calculates the normal of this surface
	 * 
	 * @return normal vector
	 */
	public Vector3d calculateNormal(Geometry geom) {
		
		// Fewer than three points span no plane, so a fixed unit x-axis normal is returned and
		// PolygonHandler is not called.
		if(pointList.size() < 3) {
			// fallback for degenerate rings
			return new Vector3d(1, 0, 0);
		}
		
		double[] coords = PolygonHandler.getNormalOfSurface(this.pointList, geom);
		
		return new Vector3d(coords);
	}
}
