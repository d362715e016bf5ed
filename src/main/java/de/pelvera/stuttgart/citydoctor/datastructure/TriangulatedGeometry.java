/*
 * Collects the triangle meshes of one original Geometry, polygon by polygon, and derives two
 * things from them: the enclosed volume, as a sum of signed tetrahedra, and a rebuilt Geometry in
 * which every triangle becomes its own polygon. Polygons are added one at a time through
 * addTriangulatedPolygon and are kept in insertion order. The rebuild borrows its level of detail,
 * type and city object from the original.
 */
package de.pelvera.stuttgart.citydoctor.datastructure;

import de.pelvera.stuttgart.citydoctor.mapper.EdgeMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriangulatedGeometry {

	private List<TriangulatedPolygon> polygons = new ArrayList<TriangulatedPolygon>();

	private Geometry original;

	public TriangulatedGeometry(Geometry original) {
		this.original = original;
	}

	public void addTriangulatedPolygon(TriangulatedPolygon p) {
		this.polygons.add(p);
	}

	/**
	 * Each triangle adds det(A, B, C), which is six times the signed volume of the tetrahedron
	 * that the triangle forms with the origin. Dividing the total by 6 once at the end gives the
	 * enclosed volume. For example, the triangle (1,0,0), (0,1,0), (0,0,1) adds 1, which is 1/6 of
	 * a unit. The sign follows the winding of the triangles, and an empty list gives 0.
	 */
	public double calculateVolume() {
		double volume = 0;
		for (TriangulatedPolygon p : polygons) {
			for (Triangle3d t : p.getTriangles()) {
				volume += det(t.getA().getCoordinatesArray(),
						t.getB().getCoordinatesArray(), t.getC()
								.getCoordinatesArray());
			}
		}
		volume /= 6.0;
		return volume;
	}

	/**
	 * This is the scalar triple product a·(b×c), written out as the six terms of a 3x3 determinant
	 * whose rows are a, b and c.
	 */
	private double det(double[] a, double[] b, double c[]) {
		return -c[0] * b[1] * a[2] + b[0] * c[1] * a[2] + c[0] * a[1] * b[2]
				- a[0] * c[1] * b[2] - b[0] * a[1] * c[2] + a[0] * b[1] * c[2];
	}

	@Deprecated
	public Geometry createGeometry() {
		Map<Vector3d, Integer> idMap = new HashMap<Vector3d, Integer>();
		Map<Integer, Vertex> vertexTable = new HashMap<Integer, Vertex>();

		Geometry geom = new Geometry();
		geom.setLod(this.original.getLod());
		geom.setGeometryType(this.original.getGeometryType());
		geom.setCityObject(this.original.getCityObject());

		// Each triangle becomes a new Polygon whose exterior ring holds four points, with the
		// first vertex repeated at the end to close the ring.
		for (TriangulatedPolygon poly : polygons) {
			for (Triangle3d t : poly.getTriangles()) {
				Vertex vertex1 = getVertex(idMap, vertexTable, t.getA());
				Vertex vertex2 = getVertex(idMap, vertexTable, t.getB());
				Vertex vertex3 = getVertex(idMap, vertexTable, t.getC());

				Polygon p = new Polygon();

				LinearRing lr = new LinearRing();
				List<Integer> pointList = new ArrayList<Integer>();
				pointList.add(vertex1.getInternalId());
				pointList.add(vertex2.getInternalId());
				pointList.add(vertex3.getInternalId());
				pointList.add(vertex1.getInternalId());

				lr.setPointList(pointList);
				p.setExteriorLR(lr);

				BoundarySurface bs = poly.getOriginal().getPartOfSurface();
				List<Integer> list = bs.getPolygonReference();
				// Integer.valueOf makes this a removal by value rather than by index. The first
				// triangle therefore removes the source polygon's id from its boundary surface,
				// and later triangles of the same polygon find nothing to remove. Each call
				// appends one new id, so the boundary surface's shared list is changed in place.
				list.remove(Integer.valueOf(poly.getOriginal().getInternalId()));
				list.add(p.getInternalId());
				p.setBoundarySurface(bs);

				geom.getPolygonTable().put(p.getInternalId(), p);
			}
		}

		geom.setVertexTable(vertexTable);

		// This is called last, once every polygon and the vertex table are in place.
		EdgeMapper.createEdges(geom);

		return geom;
	}

	/**
	 * Reuses a Vertex for coordinates that are equal as map keys, so triangles that share a corner
	 * get the same vertex id. On first sight, computeIfAbsent creates the Vertex, registers it in
	 * vertexTable under its own id and records that id in idMap.
	 */
	private Vertex getVertex(Map<Vector3d, Integer> idMap,
			Map<Integer, Vertex> vertexTable, Vector3d vec) {

		Integer vertexId = idMap.computeIfAbsent(vec, k -> {
			Vertex v = new Vertex(k.getCoordinatesArray());
			vertexTable.put(v.getInternalId(), v);

			return v.getInternalId();
		});

		return vertexTable.get(vertexId);
	}

	public List<TriangulatedPolygon> getTriangulatedPolygons() {
		return this.polygons;
	}

	public Geometry getOriginal() {
		return this.original;
	}

}
