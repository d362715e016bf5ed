package de.pelvera.stuttgart.featurehandler;

import static de.pelvera.stuttgart.Models.polygon;
import static de.pelvera.stuttgart.Models.ring;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.LinearRing;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;

import org.junit.jupiter.api.Test;

class PolygonHandlerTest {

	/** A 10 x 10 wall in the plane x = 0 with a 2 x 2 window. */
	static Polygon wallWithWindow(Geometry g) {
		Polygon wall = polygon(g, null, new double[] { 0, 0, 0 }, new double[] { 0, 10, 0 },
				new double[] { 0, 10, 10 }, new double[] { 0, 0, 10 });
		LinearRing window = ring(g, new double[] { 0, 4, 4 }, new double[] { 0, 4, 6 }, new double[] { 0, 6, 6 },
				new double[] { 0, 6, 4 });
		window.setType(LinearRing.LinearRingType.INTERIOR);
		wall.addInteriorLR(window);
		return wall;
	}

	@Test
	void areaOfAWallWithAWindow() {
		Geometry g = new Geometry();
		Polygon wall = wallWithWindow(g);
		assertEquals(96, PolygonHandler.getAreaOfPolygon(wall, g), 1e-9);
		assertEquals(96, wall.getArea(g), 1e-9);
		assertEquals(0, PolygonHandler.getAreaOfLinearRing(wall.getExteriorRing().subList(0, 3),
				g.getVertexTable(), new double[] { 1, 0, 0 }));
		assertThrows(IllegalStateException.class, () -> new Polygon().getArea(g));
	}

	@Test
	void normalsAndCornerPoints() {
		Geometry g = new Geometry();
		Polygon ground = polygon(g, null, new double[] { 0, 0, 0 }, new double[] { 0, 10, 0 },
				new double[] { 10, 10, 0 }, new double[] { 10, 0, 0 });
		assertArrayEquals(new double[] { 0, 0, -1 }, ground.calculateNormal(g).getCoordinatesArray(), 1e-9);
		assertArrayEquals(new double[] { 0, 0, -1 },
				PolygonHandler.getNormalOfSurface(ground.getExteriorRing(), g), 1e-9);
		LinearRing line = new LinearRing();
		line.addVertexId(ground.getExteriorRing().get(0));
		line.addVertexId(ground.getExteriorRing().get(1));
		assertArrayEquals(new double[] { 1, 0, 0 }, line.calculateNormal(g).getCoordinatesArray());
		assertArrayEquals(new double[] { 0, 0, 0 }, PolygonHandler.getNormalOfSurface(line.getPointList(), g));

		// the largest point by x, then y, then z: (10, 10, 0)
		assertEquals(2, PolygonHandler.getLocationOfACornerPoint(g, ground));
		Polygon stub = new Polygon();
		stub.setExteriorLR(line);
		assertEquals(0, PolygonHandler.getLocationOfACornerPoint(g, stub));
	}
}
