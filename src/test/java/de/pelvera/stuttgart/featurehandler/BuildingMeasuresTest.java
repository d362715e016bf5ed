package de.pelvera.stuttgart.featurehandler;

import static de.pelvera.stuttgart.Models.box;
import static de.pelvera.stuttgart.Models.corners;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingInstallation;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingPart;
import de.pelvera.stuttgart.oobb.exceptions.BoundingBoxException;
import de.pelvera.stuttgart.oobb.geometry.Coordinate;
import de.pelvera.stuttgart.oobb.strategies.MinimalSurfaceStrategy;
import de.pelvera.stuttgart.volumecalculator.VolumeProvider;

import java.util.List;

import org.junit.jupiter.api.Test;

class BuildingMeasuresTest {

	static Building cube(boolean outward) {
		Building b = new Building();
		box(b, corners(0, 0, 0, 10, 10, 10), outward);
		return b;
	}

	@Test
	void volumeOfABuildingWithItsParts() {
		Building b = cube(true);
		assertEquals(1000, FeatureUtils.calculateVolume(b), 1e-6);
		BuildingPart top = new BuildingPart();
		box(top, corners(0, 0, 10, 10, 10, 15), true);
		b.addBuildingPart(top);
		assertEquals(1500, FeatureUtils.calculateVolume(b), 1e-6);
		// a building without geometry counts its parts only
		Building shell = new Building();
		shell.addBuildingPart(top);
		assertEquals(500, FeatureUtils.calculateVolume(shell), 1e-6);
	}

	@Test
	void orientedBoxOfATurnedCube() throws Exception {
		double[][] c = corners(0, 0, 0, 10, 10, 10);
		double cos = Math.cos(Math.toRadians(30));
		double sin = Math.sin(Math.toRadians(30));
		for (double[] p : c) {
			double x = p[0];
			p[0] = 100 + x * cos - p[1] * sin;
			p[1] = 200 + x * sin + p[1] * cos;
		}
		Building b = new Building();
		box(b, c, true);
		assertEquals(1000, BuildingHandler.getBoundingBox(b, new MinimalSurfaceStrategy()).volume(), 1e-6);

		MinimalSurfaceStrategy strategy = new MinimalSurfaceStrategy();
		strategy.setAdaptor(new AbstractBuildingAdapter(b));
		List<Coordinate> box = strategy.getBoundingBoxVertices();
		assertEquals(8, box.size());
		for (int i = 0; i < 8; i++) {
			Coordinate corner = box.get(i);
			assertEquals(i < 4 ? 0 : 10, corner.getZ(), 1e-6);
			boolean onCube = false;
			for (double[] p : c) {
				onCube |= Math.abs(p[0] - corner.getX()) < 1e-6 && Math.abs(p[1] - corner.getY()) < 1e-6;
			}
			assertTrue(onCube, "corner " + i + " at " + corner.getX() + ", " + corner.getY());
			if (i < 4) {
				assertEquals(corner.getX(), box.get(i + 4).getX(), 1e-6);
				assertEquals(corner.getY(), box.get(i + 4).getY(), 1e-6);
			}
		}
		// a second call on the same strategy gives the same box
		List<Coordinate> again = strategy.getBoundingBoxVertices();
		for (int i = 0; i < 8; i++) {
			assertArrayEquals(new double[] { box.get(i).getX(), box.get(i).getY(), box.get(i).getZ() },
					new double[] { again.get(i).getX(), again.get(i).getY(), again.get(i).getZ() }, 1e-6);
		}
		assertThrows(BoundingBoxException.class,
				() -> BuildingHandler.getBoundingBox(new Building(), new MinimalSurfaceStrategy()));
	}

	@Test
	void volumeCheckAgainstTheBox() throws Exception {
		VolumeProvider accepted = FeatureUtils.getVolumeProvider(cube(true), new MinimalSurfaceStrategy());
		assertEquals(1000, accepted.getCheckedVolume(), 1e-6);
		assertFalse(accepted.calculationErrorDetected());
		VolumeProvider inwards = FeatureUtils.getVolumeProvider(cube(false), new MinimalSurfaceStrategy());
		assertEquals(-1000, inwards.getSubjectVolume(), 1e-6);
		assertEquals(1000, inwards.getCheckedVolume(), 1e-6);
		assertTrue(inwards.calculationErrorDetected());
	}

	@Test
	void centreOfABuildingWithItsInstallations() {
		Building b = cube(true);
		assertArrayEquals(new double[] { 5, 5, 5 }, BuildingHandler.getCenterOfAbstractBuilding(b), 1e-9);
		BuildingInstallation chimney = new BuildingInstallation();
		box(chimney, corners(10, 4, 0, 12, 6, 2), true);
		b.addOuterBuildingInst(chimney);
		assertArrayEquals(new double[] { 8, 5, 3 }, BuildingHandler.getCenterOfAbstractBuilding(b), 1e-9);
		// without a geometry of its own a city object has no centre, and a building takes its
		// installations' centre
		assertNull(BuildingHandler.getCenterOfCityObject(new Building()));
		Building shell = new Building();
		shell.addOuterBuildingInst(chimney);
		assertArrayEquals(new double[] { 11, 5, 1 }, BuildingHandler.getCenterOfAbstractBuilding(shell), 1e-9);
	}
}
