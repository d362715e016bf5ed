package de.pelvera.stuttgart.meshgenerator;

import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.LinearRing;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;
import de.pelvera.stuttgart.citydoctor.datastructure.TriangulatedPolygon;
import de.pelvera.stuttgart.citydoctor.datastructure.Vector3d;
import de.pelvera.stuttgart.citydoctor.datastructure.Vertex;
import de.pelvera.stuttgart.linearalgebra.Tessellator;

import java.util.ArrayList;
import java.util.List;

/**
 * Triangulates polygons of the city model with the GLU tessellator of
 * {@link de.pelvera.stuttgart.linearalgebra.Tessellator}.
 */
public class Tesselator {

	private Tesselator() {
		// Hide public constructor
	}

	/**
	 * Triangulates the exterior and interior rings of a polygon, keeping the winding of its
	 * exterior ring.
	 * 
	 * @param polygon
	 *            the polygon to triangulate
	 * @param geom
	 *            the geometry whose vertex table the rings refer to
	 * @return the triangles of the polygon
	 */
	public static TriangulatedPolygon triangulatePolygon(Polygon polygon, Geometry geom) {
		List<List<double[]>> rings = new ArrayList<List<double[]>>();
		for (LinearRing lr : polygon.getLinearRings()) {
			List<double[]> ring = new ArrayList<double[]>();
			for (int id : lr.getPointList()) {
				Vertex v = geom.getVertexTable().get(id);
				ring.add(new double[] { v.getX(), v.getY(), v.getZ() });
			}
			rings.add(ring);
		}
		List<double[]> points = new Tessellator().triangulatePolygon(rings);
		List<Vector3d> vertices = new ArrayList<Vector3d>();
		List<Integer> indices = new ArrayList<Integer>();
		for (double[] point : points) {
			indices.add(vertices.size());
			vertices.add(new Vector3d(point));
		}
		return new TriangulatedPolygon(vertices, indices, polygon);
	}
}
