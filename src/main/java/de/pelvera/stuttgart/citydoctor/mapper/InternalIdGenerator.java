package de.pelvera.stuttgart.citydoctor.mapper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out internal ids. City objects of every kind share one counter, so the gml ids
 * generated from their internal ids are unique.
 */
public class InternalIdGenerator {

	private static final AtomicInteger CITY_OBJECT_ID = new AtomicInteger();
	private static final AtomicInteger POLYGON_ID = new AtomicInteger();
	private static final AtomicInteger LINEAR_RING_ID = new AtomicInteger();
	private static final AtomicInteger VERTEX_ID = new AtomicInteger();
	private static final AtomicInteger EDGE_ID = new AtomicInteger();

	private InternalIdGenerator() {
		// Hide public constructor
	}

	public static int generateCityObjectId() {
		return CITY_OBJECT_ID.incrementAndGet();
	}

	public static int generateVegetationId() {
		return CITY_OBJECT_ID.incrementAndGet();
	}

	public static int generatePolygonId() {
		return POLYGON_ID.incrementAndGet();
	}

	public static int generateLinearRingId() {
		return LINEAR_RING_ID.incrementAndGet();
	}

	public static int generateVertexId() {
		return VERTEX_ID.incrementAndGet();
	}

	public static int generateEdgeId() {
		return EDGE_ID.incrementAndGet();
	}
}
