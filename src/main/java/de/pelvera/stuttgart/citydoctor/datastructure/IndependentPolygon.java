package de.pelvera.stuttgart.citydoctor.datastructure;

import java.util.Map;

/**
 * A polygon together with the vertices its rings refer to, usable without its geometry.
 */
public class IndependentPolygon {

	private final Polygon polygon;
	private final Map<Integer, Vertex> vertices;

	public IndependentPolygon(Polygon polygon, Map<Integer, Vertex> vertices) {
		this.polygon = polygon;
		this.vertices = vertices;
	}

	public Polygon getPolygon() {
		return polygon;
	}

	/**
	 * Returns the vertices of the polygon by internal id.
	 */
	public Map<Integer, Vertex> getVertices() {
		return vertices;
	}
}
