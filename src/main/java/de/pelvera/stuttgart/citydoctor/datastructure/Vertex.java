package de.pelvera.stuttgart.citydoctor.datastructure;

import de.pelvera.stuttgart.citydoctor.mapper.InternalIdGenerator;

/**
 * A point of the vertex table of a geometry, with its own internal id.
 */
public class Vertex {

	private final int internalId = InternalIdGenerator.generateVertexId();
	private final double x;
	private final double y;
	private final double z;

	public Vertex(double[] coordinates) {
		this.x = coordinates[0];
		this.y = coordinates[1];
		this.z = coordinates[2];
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getInternalId() {
		return internalId;
	}
}
