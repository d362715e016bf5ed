package de.pelvera.stuttgart.citydoctor.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.pelvera.stuttgart.citydoctor.datastructure.BoundarySurface;
import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;

import org.citygml4j.factory.GMLGeometryFactory;
import org.citygml4j.model.gml.geometry.aggregates.MultiSurface;
import org.citygml4j.model.gml.geometry.aggregates.MultiSurfaceProperty;
import org.citygml4j.model.gml.geometry.primitives.SolidProperty;
import org.citygml4j.model.gml.geometry.primitives.SurfaceProperty;
import org.junit.jupiter.api.Test;

class GeometryMapperTest {

	@Test
	void surfacesReferencingPolygonsOfTheSolidAreLinkedWhenFinished() throws Exception {
		GMLGeometryFactory factory = new GMLGeometryFactory();
		org.citygml4j.model.gml.geometry.primitives.Polygon ground = factory
				.createLinearPolygon(new double[] { 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0 }, 3);
		ground.setId("G");
		org.citygml4j.model.gml.geometry.primitives.Polygon side = factory
				.createLinearPolygon(new double[] { 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0 }, 3);
		Geometry geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.SOLID, new Building());
		GeometryMapper mapper = new GeometryMapper(geom);
		mapper.map(new SolidProperty(factory.createSolid(ground, side)));

		BoundarySurface bs = new BoundarySurface();
		MultiSurface references = new MultiSurface();
		references.addSurfaceMember(new SurfaceProperty("#G"));
		references.addSurfaceMember(new SurfaceProperty("#elsewhere"));
		mapper.map(new MultiSurfaceProperty(references), bs);
		mapper.finishGeometry();

		assertEquals(2, geom.getPolygonTable().size());
		// (0,0,0) and (1,0,0) stand in both polygons
		assertEquals(5, geom.getVertexTable().size());
		Polygon mappedGround = geom.getPolygonTable().get(bs.getPolygonReference().get(0));
		assertEquals("G", mappedGround.getGmlId());
		assertSame(bs, mappedGround.getPartOfSurface());
		assertEquals(1, bs.getPolygonReference().size());
		assertEquals(4, bs.getIndependentPolygons().get(0).getVertices().size());
		assertFalse(geom.getPolygonTable().values().stream().allMatch(Polygon::isSetPartOfSurface));
	}
}
