package de.pelvera.stuttgart.citydoctor.mapper;

import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;

/**
 * The levels of detail to map, from min to max, both included.
 */
public class LodRange {

	private final Geometry.LOD min;
	private final Geometry.LOD max;

	public LodRange(Geometry.LOD min, Geometry.LOD max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * Returns true when min &lt;= lod &lt;= max.
	 */
	public boolean isLodInRange(Geometry.LOD lod) {
		return min.compareTo(lod) <= 0 && lod.compareTo(max) <= 0;
	}
}
