package de.pelvera.stuttgart.citydoctor.datastructure;

import de.pelvera.stuttgart.citydoctor.mapper.InternalIdGenerator;
import de.pelvera.stuttgart.meshgenerator.Tesselator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Polygon:
 * this object is the representation of a polygon 
 * 
 *
 */
public class Polygon {

	/** internal object id */
	private int internalId;

	/** foreign id (if available) */
	private String gmlId;
	
	/**
	 * BoundarySurface this polygon belongs to
	 */
	private BoundarySurface partOfSurface;

	/** Exterior linear ring, a sequence of vertices */
	private LinearRing exteriorLR = null;

	/** Interior linear rings, mapped by their internal id */
	private Map<Integer,LinearRing> interiorLRs = new HashMap<Integer,LinearRing>();
	
	/** unmarshalled citygml polygon from the input file */
	private org.citygml4j.model.gml.geometry.primitives.Polygon citygmlPolygon = null;
	
	/**
	 * This is the normal of the exterior ring only. It is filled on the first calculateNormal call
	 * and never reset, so replacing the exterior ring afterwards keeps the old value.
	 */
	private Vector3d normal;
	
	/** cached area, -1 while not yet calculated */
	private double area = -1;

	public Polygon() {
		// New internal object id.
		this.setInternalId(InternalIdGenerator.generatePolygonId());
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

	/**
	 * set the internal id of this geometry
	 * 
	 * @param internalId
	 * 			the internal id of this geometry
	 */
	public void setInternalId(int internalId) {
		this.internalId = internalId;
	}

	public String getGmlId() {
		return gmlId;
	}

	public void setGmlId(String foreignID) {
		this.gmlId = foreignID;
	}

	public void setBoundarySurface(BoundarySurface boundarySurface) {
		this.partOfSurface = boundarySurface;
	}
	
	public BoundarySurface getPartOfSurface() {
		return partOfSurface;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Polygon [internalId=");
		builder.append(internalId);
		builder.append(", gmlId=");
		builder.append(gmlId);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * true if this Polygon is part of a surface
	 * (wall, roof, floor, etc.)
	 * 
	 * @return true if this Polygon is part of a surface, false otherwise
	 */
	public boolean isSetPartOfSurface() {
		return partOfSurface != null;
	}
	
	public boolean isWallSurface() {
		return isPartOfSurfaceType(BoundarySurface.boundarySurfaceType.WALL);
	}
	
	public boolean isRoofSurface() {
		return isPartOfSurfaceType(BoundarySurface.boundarySurfaceType.ROOF);
	}
	
	/**
	 * A polygon without an owning surface matches no type, so every is...Surface check returns
	 * false for it.
	 */
	private boolean isPartOfSurfaceType(BoundarySurface.boundarySurfaceType type) {
		if(partOfSurface == null) {
			return false;
		} else {
			return (partOfSurface.getType() == type);
		}
	}
	
	public boolean isGroundSurface() {
		return isPartOfSurfaceType(BoundarySurface.boundarySurfaceType.GROUND);
	}

	public boolean isClosureSurface() {
		return isPartOfSurfaceType(BoundarySurface.boundarySurfaceType.CLOSURE);
	}
	
	public boolean isOuterFloorSurface() {
		return isPartOfSurfaceType(BoundarySurface.boundarySurfaceType.OUTER_FLOOR);
	}
	
	public boolean isOuterCeilingSurface() {
		return isPartOfSurfaceType(BoundarySurface.boundarySurfaceType.OUTER_CEILING);
	}
	
	/**
	 * true if the exterior ring of this polygon is set
	 * 
	 * @return true if this polygon has an exterior ring, false otherwise
	 */
	public boolean isSetExterior() {
		return null != this.exteriorLR;
	}
	
	public org.citygml4j.model.gml.geometry.primitives.Polygon getCitygmlPolygon() {
		return citygmlPolygon;
	}

	public void setCitygmlPolygon(org.citygml4j.model.gml.geometry.primitives.Polygon citygmlPolygon) {
		this.citygmlPolygon = citygmlPolygon;
	}

	/**
	 * Get the exterior linear ring of this polygon
	 * 
	 * @return exterior linear ring
	 */
	public LinearRing getExteriorLR() {
		return exteriorLR;
	}

	/**
	 * Set the exterior linear ring of this polygon
	 * 
	 * @param exteriorLR
	 */
	public void setExteriorLR(LinearRing exteriorLR) {
		this.exteriorLR = exteriorLR;
	}

	
	/**
	 * Returns the interior linear rings of this surface.
	 * 
	 * @return map of interior linear rings by internal id
	 */
	public Map<Integer, LinearRing> getInteriorLRs() {
		return interiorLRs;
	}

	public void setInteriorLRs(Map<Integer, LinearRing> interiorLRs) {
		this.interiorLRs = interiorLRs;
	}

	/**
	 * Add an interior linear ring to the interior rings of this polygon
	 * 
	 * @param interiorRing interior linear ring
	 */
	public void addInteriorLR(LinearRing interiorRing) {
		if(interiorLRs == null) {
			interiorLRs = new HashMap<Integer,LinearRing>();
		}
		
		// Rings are keyed by their internal id, so adding a ring whose id is already present
		// replaces the earlier ring.
		interiorLRs.put(interiorRing.getInternalId(),interiorRing);
	}
	
	/**
	 * Get the all linear rings of this surface
	 * (exterior and interior rings)
	 * 
	 * @return list of linear rings
	 */
	public List<LinearRing> getLinearRings() {
		List<LinearRing> lrList = new ArrayList<LinearRing>();
		// The exterior ring always comes first, even when it is null. Interior rings follow in
		// HashMap order, not in the order they were added.
		lrList.add(exteriorLR);
		lrList.addAll(interiorLRs.values());
		return lrList;
	}

	/**
	 * Looks up a ring by internal id, checking the exterior ring first. Returns null when no ring
	 * matches.
	 */
	public LinearRing getLinearRings(int id) {
		if (exteriorLR != null) {
			if (exteriorLR.getInternalId() == id)
				return exteriorLR;
		}
		if(interiorLRs.containsKey(id)) {
				return interiorLRs.get(id);
		}
		return null;
	}

	/**
	 * Requires an exterior ring to be set.
	 */
	public List<Integer> getExteriorRing() {
		return getExteriorLR().getPointList();
	}

	/**
	 * Calculates the normal surface vector from the exterior ring.
	 * The result is cached.
	 * 
	 * @return normal as Vector3d object
	 */
	public Vector3d calculateNormal(Geometry geom) {
		// Interior rings do not affect the normal.
		if(normal == null) {
			normal = exteriorLR.calculateNormal(geom);	
		}
		
		return normal;
	}

	/**
	 * Triangulates this surface.
	 * 
	 * @return the triangulated polygon
	 */
	public TriangulatedPolygon triangulate(Geometry geom) {
		return Tesselator.triangulatePolygon(this, geom);
	}
	
	/**
	 * Gets the area of this polygon as double.
	 * Subtracts area of interior rings.
	 * 
	 * @return area of this polygon
	 */
	public double getArea(Geometry geom) {
		// The area is the exterior ring area minus each interior ring area, computed once and
		// cached. Example: an exterior of 100 with holes of 10 and 5 gives 85.
		if(area == -1) {
			
			// The check throws before anything is cached, so the call can be repeated once an
			// exterior ring is set.
			if(exteriorLR == null) {
				throw new IllegalStateException("Exterior ring of polygon " +this+ " is null, no area can be calculated");
			}
			
			area = exteriorLR.getArea(geom);
			
			if(interiorLRs != null) {
				for(LinearRing interior : interiorLRs.values()) {
					area -= interior.getArea(geom);
				}
			}
		}
		return area;
	}
}
