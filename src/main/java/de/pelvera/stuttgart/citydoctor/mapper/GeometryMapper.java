package de.pelvera.stuttgart.citydoctor.mapper;

import de.pelvera.stuttgart.citydoctor.datastructure.BoundarySurface;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.IndependentPolygon;
import de.pelvera.stuttgart.citydoctor.datastructure.LinearRing;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;
import de.pelvera.stuttgart.citydoctor.datastructure.Vector3d;
import de.pelvera.stuttgart.citydoctor.datastructure.Vertex;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.citygml4j.model.gml.geometry.AbstractGeometry;
import org.citygml4j.model.gml.geometry.GeometryProperty;
import org.citygml4j.model.gml.geometry.aggregates.MultiSurfaceProperty;
import org.citygml4j.model.gml.geometry.primitives.AbstractRingProperty;
import org.citygml4j.util.walker.GeometryWalker;

/**
 * Maps gml geometries into one Geometry: each gml:Polygon becomes a Polygon whose rings hold ids
 * of the geometry's vertex table, equal positions sharing one Vertex. Polygons referenced by
 * xlink:href are linked once all geometries of the object are mapped, in finishGeometry.
 */
public class GeometryMapper {
	private static final Logger LOGGER = Logger.getLogger(GeometryMapper.class.getName());

	private final Geometry geometry;

	/** vertex ids by position */
	private final Map<Vector3d, Integer> vertexIds = new HashMap<Vector3d, Integer>();

	/** mapped polygons by gml id */
	private final Map<String, Polygon> polygons = new HashMap<String, Polygon>();

	/** referenced gml ids with the surface that referenced them, or null */
	private final List<SimpleEntry<String, BoundarySurface>> references = new ArrayList<SimpleEntry<String, BoundarySurface>>();

	/** the surface the polygons being mapped belong to, or null */
	private BoundarySurface surface;

	private final GeometryWalker walker = new GeometryWalker() {

		@Override
		public void visit(org.citygml4j.model.gml.geometry.primitives.Polygon polygon) {
			mapPolygon(polygon);
		}

		@Override
		public <T extends AbstractGeometry> void visit(GeometryProperty<T> property) {
			if (!property.isSetGeometry() && property.isSetHref()) {
				references.add(new SimpleEntry<String, BoundarySurface>(property.getHref().replaceFirst("^#", ""), surface));
			}
			super.visit(property);
		}
	};

	public GeometryMapper(Geometry geometry) {
		this.geometry = geometry;
	}

	/**
	 * Maps every polygon of the given geometry.
	 */
	public void map(GeometryProperty<? extends AbstractGeometry> property) {
		walker.visit(property);
	}

	/**
	 * Maps every polygon of the multi surface and links it to the boundary surface.
	 */
	public void map(MultiSurfaceProperty property, BoundarySurface bs) {
		surface = bs;
		walker.visit(property);
		surface = null;
	}

	/**
	 * Resolves the xlink references: a referenced polygon is linked to the surface that referenced
	 * it. References to polygons outside this geometry are logged and left out.
	 */
	public void finishGeometry() {
		for (SimpleEntry<String, BoundarySurface> reference : references) {
			Polygon p = polygons.get(reference.getKey());
			if (p == null) {
				LOGGER.warning("Unresolved reference to polygon " + reference.getKey());
			} else if (reference.getValue() != null && !p.isSetPartOfSurface()) {
				link(p, reference.getValue());
			}
		}
		references.clear();
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public Geometry.LOD getLod() {
		return geometry.getLod();
	}

	private void mapPolygon(org.citygml4j.model.gml.geometry.primitives.Polygon gmlPolygon) {
		Polygon p = new Polygon();
		p.setGmlId(gmlPolygon.getId());
		p.setCitygmlPolygon(gmlPolygon);
		if (gmlPolygon.isSetExterior()) {
			p.setExteriorLR(mapRing(gmlPolygon.getExterior(), LinearRing.LinearRingType.EXTERIOR));
		}
		if (gmlPolygon.isSetInterior()) {
			for (AbstractRingProperty interior : gmlPolygon.getInterior()) {
				p.addInteriorLR(mapRing(interior, LinearRing.LinearRingType.INTERIOR));
			}
		}
		geometry.getPolygonTable().put(p.getInternalId(), p);
		if (gmlPolygon.isSetId()) {
			polygons.put(gmlPolygon.getId(), p);
		}
		if (surface != null) {
			link(p, surface);
		}
	}

	/**
	 * Only gml:LinearRing is read; its closing point is kept as in the file.
	 */
	private LinearRing mapRing(AbstractRingProperty property, LinearRing.LinearRingType type) {
		LinearRing lr = new LinearRing();
		lr.setType(type);
		if (property.getRing() instanceof org.citygml4j.model.gml.geometry.primitives.LinearRing) {
			List<Double> coords = ((org.citygml4j.model.gml.geometry.primitives.LinearRing) property.getRing()).toList3d();
			for (int i = 0; i + 2 < coords.size(); i += 3) {
				Vector3d position = new Vector3d(coords.get(i), coords.get(i + 1), coords.get(i + 2));
				lr.addVertexId(vertexIds.computeIfAbsent(position, k -> {
					Vertex v = new Vertex(k.getCoordinatesArray());
					geometry.getVertexTable().put(v.getInternalId(), v);
					return v.getInternalId();
				}));
			}
		}
		return lr;
	}

	private void link(Polygon p, BoundarySurface bs) {
		p.setBoundarySurface(bs);
		bs.getPolygonReference().add(p.getInternalId());
		Map<Integer, Vertex> vertices = new HashMap<Integer, Vertex>();
		for (LinearRing lr : p.getLinearRings()) {
			for (int id : lr.getPointList()) {
				vertices.put(id, geometry.getVertexTable().get(id));
			}
		}
		bs.getIndependentPolygons().add(new IndependentPolygon(p, vertices));
	}
}
