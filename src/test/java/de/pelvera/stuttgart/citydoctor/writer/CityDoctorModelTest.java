package de.pelvera.stuttgart.citydoctor.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingPart;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.LinearRing;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;
import de.pelvera.stuttgart.citydoctor.datastructure.Vegetation;
import de.pelvera.stuttgart.citydoctor.parsers.InvalidGmlFileException;
import de.pelvera.stuttgart.featurehandler.FeatureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.citygml4j.xml.io.reader.CityGMLReadException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CityDoctorModelTest {

	static final File CITY = new File("src/test/resources/city.gml");
	static final File BROKEN = new File("src/test/resources/broken.gml");
	static final File INSTALLATIONS = new File("src/test/resources/installations.gml");

	static CityDoctorModel model;
	static List<Float> progress = new ArrayList<>();

	@BeforeAll
	static void load() throws Exception {
		model = CityDoctorModel.loadWithEnergyADEAndSchemaValidationOn(CITY, progress::add);
	}

	@Test
	void loadsBuildingsVegetationAndLandWithTheirAttributes() {
		List<Building> buildings = model.getBuildings();
		assertEquals(2, buildings.size());
		Building cube = buildings.get(0);
		assertEquals("CUBE", cube.getGmlId());
		assertEquals("generated_ID_" + buildings.get(1).getInternalId(), buildings.get(1).getGmlId());
		assertEquals("TREE", model.getVegetation().get(0).getGmlId());
		assertEquals(Vegetation.VegetationType.SOLITARY, model.getVegetation().get(0).getVegetationType());
		assertEquals(Vegetation.VegetationType.PLANT_COVER, model.getVegetation().get(1).getVegetationType());
		assertEquals("PARCEL", model.getLandObjects().get(0).getGmlId());
		assertEquals(1, model.getLandObjects().get(0).getGeometry().getPolygonTable().size());

		assertEquals("1000", cube.getAttribute("function"));
		assertEquals(1990, cube.getAttribute("yearOfConstruction"));
		assertEquals(10.0, cube.getAttribute("measuredHeight"));
		assertEquals(3, cube.getAttribute("storeysAboveGround"));
		assertEquals("city", cube.getAttribute("owner"));
		assertEquals(4, cube.getAttribute("flats"));
		assertEquals(2.5, cube.getAttribute("slope"));
		assertNull(cube.getAttribute("surveyed"));
	}

	@Test
	void mapsTheCubeWithItsSurfacesPartAndInstallation() {
		Building cube = model.getBuildings().get(0);
		Geometry geom = cube.getGeometry();
		assertEquals(Geometry.LOD.LOD2, geom.getLod());
		assertEquals(Geometry.GeometryType.SOLID, geom.getGeometryType());
		// six cube polygons, linked to their surfaces, and six installation polygons
		Map<String, Polygon> byId = new HashMap<>();
		for (Polygon p : geom.getPolygonTable().values()) {
			if (p.getGmlId() != null) {
				assertNull(byId.put(p.getGmlId(), p));
			}
			for (LinearRing lr : p.getLinearRings()) {
				List<Integer> points = lr.getPointList();
				assertEquals(points.get(0), points.get(points.size() - 1));
			}
		}
		assertEquals(12, geom.getPolygonTable().size());
		assertEquals(6, byId.size());
		assertTrue(byId.get("GND").isGroundSurface());
		assertTrue(byId.get("ROOF").isRoofSurface());
		assertTrue(byId.get("WALL_E").isWallSurface());
		assertEquals(6, cube.getBoundarySurfaceList().size());
		assertTrue(byId.get("WALL_S").getPartOfSurface().getPolygonReference()
				.contains(byId.get("WALL_S").getInternalId()));
		LinearRing window = byId.get("WALL_S").getInteriorLRs().values().iterator().next();
		assertEquals(LinearRing.LinearRingType.INTERIOR, window.getType());
		// 8 cube corners, 4 window corners and 8 installation corners
		assertEquals(20, geom.getVertexTable().size());

		assertEquals("CHIMNEY", cube.getOuterBuildingInstList().get(0).getGmlId());
		assertNull(cube.getOuterBuildingInstList().get(0).getGeometry());
		BuildingPart part = cube.getChildren().get(0);
		assertEquals("TOP", part.getGmlId());
		assertEquals(6, part.getGeometry().getPolygonTable().size());
		// cube 1000, installation 8, part 500
		assertEquals(1508, FeatureUtils.calculateVolume(cube), 1e-6);
	}

	@Test
	void installationsGiveTheirLod2GeometryToABuildingWithoutALod1One() throws Exception {
		List<Building> buildings = CityDoctorModel.loadWithEnergyADEAndSchemaValidationOn(INSTALLATIONS).getBuildings();
		assertEquals(1, buildings.get(0).getGeometry().getPolygonTable().size());
		Building surfaced = buildings.get(1);
		Polygon wall = surfaced.getGeometry().getPolygonTable().values().iterator().next();
		assertSame(surfaced.getOuterBuildingInstList().get(0).getBoundarySurfaceList().get(0), wall.getPartOfSurface());
		Geometry lod1 = buildings.get(2).getGeometry();
		assertEquals(Geometry.LOD.LOD1, lod1.getLod());
		assertEquals(1, lod1.getPolygonTable().size());
	}

	@Test
	void keepsOnlyGeometriesInTheLodRange() throws Exception {
		CityDoctorModel lod1 = CityDoctorModel.loadWithEnergyADE(CITY, false, null, Geometry.LOD.LOD1,
				Geometry.LOD.LOD1);
		assertNull(lod1.getBuildings().get(0).getGeometry());
		Geometry second = lod1.getBuildings().get(1).getGeometry();
		assertEquals(Geometry.LOD.LOD1, second.getLod());
		assertEquals(6, second.getPolygonTable().size());
	}

	@Test
	void validationRejectsWhatBreaksTheSchema() throws Exception {
		InvalidGmlFileException e = assertThrows(InvalidGmlFileException.class,
				() -> CityDoctorModel.loadWithEnergyADEAndSchemaValidationOn(BROKEN));
		assertTrue(e.getMessage().startsWith("line 3: cvc-complex-type"), e.getMessage());
		CityDoctorModel unchecked = CityDoctorModel.loadWithEnergyADEAndNoSchemaValidation(BROKEN);
		assertEquals(5.0, unchecked.getBuildings().get(0).getAttribute("measuredHeight"));
		assertThrows(CityGMLReadException.class,
				() -> CityDoctorModel.loadWithEnergyADEAndNoSchemaValidation(new File("missing.gml"), null));
	}

	@Test
	void progressAdvancesToDone() {
		Set<Float> distinct = new HashSet<>(progress);
		assertTrue(distinct.size() > 2, progress.toString());
		for (int i = 1; i < progress.size(); i++) {
			assertTrue(progress.get(i - 1) <= progress.get(i), progress.toString());
		}
		assertEquals(1f, progress.get(progress.size() - 1));
	}
}
