package de.pelvera.stuttgart.featurehandler;

import static de.pelvera.stuttgart.Models.polygon;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.pelvera.stuttgart.citydoctor.datastructure.BoundarySurface.boundarySurfaceType;
import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;

import org.junit.jupiter.api.Test;

class GeometryHandlerTest {

	@Test
	void extentsOfAGableRoofedHouse() {
		Geometry house = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.SOLID, new Building());
		polygon(house, boundarySurfaceType.GROUND, new double[] { 0, 0, 0 }, new double[] { 0, 10, 0 },
				new double[] { 10, 10, 0 }, new double[] { 10, 0, 0 });
		polygon(house, boundarySurfaceType.WALL, new double[] { 0, 0, 0 }, new double[] { 10, 0, 0 },
				new double[] { 10, 0, 10 }, new double[] { 5, 0, 15 }, new double[] { 0, 0, 10 });
		assertEquals(Integer.MAX_VALUE, GeometryHandler.getMinZRoof(house));
		assertEquals(Integer.MIN_VALUE, GeometryHandler.getMaxZRoof(house));

		polygon(house, boundarySurfaceType.ROOF, new double[] { 0, 0, 10 }, new double[] { 5, 0, 15 },
				new double[] { 5, 10, 15 }, new double[] { 0, 10, 10 });
		polygon(house, boundarySurfaceType.ROOF, new double[] { 10, 0, 10 }, new double[] { 10, 10, 10 },
				new double[] { 5, 10, 15 }, new double[] { 5, 0, 15 });
		assertArrayEquals(new double[] { 5, 5, 7.5 }, GeometryHandler.getCenterOfGeometry(house), 1e-9);
		assertArrayEquals(new double[] { 0, 0, 0 }, GeometryHandler.findLowestCoordinates(house), 1e-9);
		assertArrayEquals(new double[] { 10, 10, 15 }, GeometryHandler.findHighestCoordinates(house), 1e-9);
		assertEquals(0, GeometryHandler.getMinZ(house));
		assertEquals(15, GeometryHandler.getMaxZ(house));
		assertEquals(10, GeometryHandler.getMinZRoof(house));
		assertEquals(15, GeometryHandler.getMaxZRoof(house));
	}
}
