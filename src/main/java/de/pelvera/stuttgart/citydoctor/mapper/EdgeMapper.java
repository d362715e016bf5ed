package de.pelvera.stuttgart.citydoctor.mapper;

import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.LinearRing;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates the edges of a geometry.
 */
public class EdgeMapper {

	private EdgeMapper() {
		// Hide public constructor
	}

	/**
	 * Refills the edge list of every ring of the geometry. Each pair of neighbouring vertices gets
	 * one edge id in the whole geometry, whatever the direction in which a ring passes it.
	 */
	public static void createEdges(Geometry geom) {
		Map<List<Integer>, Integer> edgeIds = new HashMap<List<Integer>, Integer>();
		for (Polygon p : geom.getPolygonTable().values()) {
			for (LinearRing lr : p.getLinearRings()) {
				lr.resetEdgeList();
				// Rings repeat their first vertex at the end, so the pairs i, i+1 cover every edge.
				List<Integer> points = lr.getPointList();
				for (int i = 0; i + 1 < points.size(); i++) {
					int a = points.get(i);
					int b = points.get(i + 1);
					List<Integer> key = Arrays.asList(Math.min(a, b), Math.max(a, b));
					lr.addEdgeId(edgeIds.computeIfAbsent(key, k -> InternalIdGenerator.generateEdgeId()));
				}
			}
		}
	}
}
