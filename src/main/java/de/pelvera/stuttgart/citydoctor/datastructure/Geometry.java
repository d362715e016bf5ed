package de.pelvera.stuttgart.citydoctor.datastructure;

import de.pelvera.stuttgart.featurehandler.GeometryHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The geometry of a city object in one level of detail: its polygons and the vertex table that
 * their rings refer to.
 */
public class Geometry {

	public static enum LOD {
		LOD1, LOD2;
	}

	public static enum GeometryType {
		SOLID, MULTISURFACE;
	}

	private LOD lod;
	private GeometryType geometryType;
	private CityObject cityObject;

	/** polygons by internal id */
	private Map<Integer, Polygon> polygonTable = new HashMap<Integer, Polygon>();

	/** vertices by internal id */
	private Map<Integer, Vertex> vertexTable = new HashMap<Integer, Vertex>();

	public Geometry() {
	}

	public Geometry(LOD lod, GeometryType geometryType, CityObject cityObject) {
		this.lod = lod;
		this.geometryType = geometryType;
		this.cityObject = cityObject;
	}

	public LOD getLod() {
		return lod;
	}

	public void setLod(LOD lod) {
		this.lod = lod;
	}

	public GeometryType getGeometryType() {
		return geometryType;
	}

	public void setGeometryType(GeometryType geometryType) {
		this.geometryType = geometryType;
	}

	public CityObject getCityObject() {
		return cityObject;
	}

	public void setCityObject(CityObject cityObject) {
		this.cityObject = cityObject;
	}

	public Map<Integer, Polygon> getPolygonTable() {
		return polygonTable;
	}

	public Map<Integer, Vertex> getVertexTable() {
		return vertexTable;
	}

	public void setVertexTable(Map<Integer, Vertex> vertexTable) {
		this.vertexTable = vertexTable;
	}

	/**
	 * Triangulates each polygon of this geometry.
	 * 
	 * @return the triangulated geometry
	 */
	public TriangulatedGeometry triangulate() {
		TriangulatedGeometry triangulated = new TriangulatedGeometry(this);
		for (Polygon p : polygonTable.values()) {
			triangulated.addTriangulatedPolygon(p.triangulate(this));
		}
		return triangulated;
	}

	/**
	 * Returns the centre of the axis-aligned extent of this geometry, see
	 * {@link GeometryHandler#getCenterOfGeometry(Geometry)}.
	 */
	public Vector3d getCenter() {
		return new Vector3d(GeometryHandler.getCenterOfGeometry(this));
	}
}
