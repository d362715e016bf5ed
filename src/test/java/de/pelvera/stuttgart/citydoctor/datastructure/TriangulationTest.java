package de.pelvera.stuttgart.citydoctor.datastructure;

import static de.pelvera.stuttgart.Models.box;
import static de.pelvera.stuttgart.Models.corners;
import static de.pelvera.stuttgart.Models.polygon;
import static de.pelvera.stuttgart.Models.ring;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class TriangulationTest {

	@Test
	void triangulatesAPolygonWithAHole() {
		Geometry g = new Geometry();
		Polygon square = polygon(g, null, new double[] { 0, 0, 0 }, new double[] { 10, 0, 0 },
				new double[] { 10, 10, 0 }, new double[] { 0, 10, 0 });
		square.addInteriorLR(ring(g, new double[] { 4, 4, 0 }, new double[] { 4, 6, 0 }, new double[] { 6, 6, 0 },
				new double[] { 6, 4, 0 }));
		double area = 0;
		for (Triangle3d t : square.triangulate(g).getTriangles()) {
			area += t.calculateArea();
		}
		assertEquals(96, area, 1e-9);
	}

	@Test
	void triangulatesACubeAndMeasuresItsVolume() {
		Geometry cube = box(new Building(), corners(0, 0, 0, 10, 10, 10), true);
		TriangulatedGeometry triangulated = cube.triangulate();
		int triangles = 0;
		for (TriangulatedPolygon p : triangulated.getTriangulatedPolygons()) {
			triangles += p.getTriangles().size();
		}
		assertEquals(12, triangles);
		assertEquals(1000, triangulated.calculateVolume(), 1e-9);
	}

	@Test
	void areaOfATriangulatedRing() {
		List<Vector3d> vertices = Arrays.asList(new Vector3d(0, 0, 0), new Vector3d(2, 0, 0), new Vector3d(2, 2, 0),
				new Vector3d(0, 2, 0));
		TriangulatedRing ring = new TriangulatedRing(vertices, Arrays.asList(0, 1, 2, 0, 2, 3), null);
		assertEquals(4, ring.calculateArea(), 1e-9);
		assertThrows(IllegalArgumentException.class,
				() -> new TriangulatedRing(vertices, Arrays.asList(0, 1, 2, 3), null));
	}

	@SuppressWarnings("deprecation")
	@Test
	void rebuildsAGeometryFromItsTriangles() {
		Geometry cube = box(new Building(), corners(0, 0, 0, 10, 10, 10), true);
		Set<BoundarySurface> surfaces = new HashSet<>();
		for (Polygon p : cube.getPolygonTable().values()) {
			surfaces.add(p.getPartOfSurface());
		}
		Geometry rebuilt = cube.triangulate().createGeometry();
		assertEquals(12, rebuilt.getPolygonTable().size());
		assertEquals(8, rebuilt.getVertexTable().size());
		Set<Integer> edges = new HashSet<>();
		for (Polygon p : rebuilt.getPolygonTable().values()) {
			assertEquals(3, p.getExteriorLR().getEdgeList().size());
			edges.addAll(p.getExteriorLR().getEdgeList());
		}
		assertEquals(18, edges.size());
		for (BoundarySurface bs : surfaces) {
			assertEquals(2, bs.getPolygonReference().size());
			for (int id : bs.getPolygonReference()) {
				assertTrue(rebuilt.getPolygonTable().containsKey(id));
				assertEquals(bs, rebuilt.getPolygonTable().get(id).getPartOfSurface());
			}
		}
	}
}
