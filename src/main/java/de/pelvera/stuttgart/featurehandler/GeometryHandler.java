package de.pelvera.stuttgart.featurehandler;

import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;
import de.pelvera.stuttgart.citydoctor.datastructure.Vertex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 
 * GeometryHandler
 * 
 * <p>
 * Static methods to calculate the centre and the z extent of a geometry object.
 * </p>
 */
public class GeometryHandler {

	/**
	 * Index 0 holds the minima and index 1 the maxima. Each axis is taken independently, so these
	 * corners need not be actual vertices.
	 */
	private static List<double[]> getMaxMinCoordinates(Geometry geom) {
		List<double[]> maxMinCoordinates = new ArrayList<double[]>();
		maxMinCoordinates.add(findLowestCoordinates(geom));
		maxMinCoordinates.add(findHighestCoordinates(geom));

		return maxMinCoordinates;
	}

	/**
	 * We have to be aware of the fact that getCenterOfGeometry does not
	 * return the barycenter (also known as the center of gravity) but the
	 * center of the geometry element.
	 */
	public static double[] getCenterOfGeometry(Geometry geom) {
		// This is the midpoint of the axis-aligned extent; for example, x from 2 to 10 gives 6.
		// With an empty vertex table the extremes are null and indexing throws a
		// NullPointerException.
		double[] averageCoordinates = new double[3];
		List<double[]> maxMinCoordinates = getMaxMinCoordinates(geom);

		averageCoordinates[0] = (maxMinCoordinates.get(0)[0] + maxMinCoordinates
				.get(1)[0]) / 2;
		averageCoordinates[1] = (maxMinCoordinates.get(0)[1] + maxMinCoordinates
				.get(1)[1]) / 2;
		averageCoordinates[2] = (maxMinCoordinates.get(0)[2] + maxMinCoordinates
				.get(1)[2]) / 2;

		return averageCoordinates;
	}

	/**
	 * Returns null for an empty vertex table; otherwise the first vertex seeds all three minima,
	 * so no sentinel value is needed.
	 */
	public static double[] findLowestCoordinates(Geometry geom) {
		double[] minCoordinates = null;

		Iterator<Integer> originalVertexIterator = geom.getVertexTable()
				.keySet().iterator();
		while (originalVertexIterator.hasNext()) {
			int vertexID = originalVertexIterator.next();
			Vertex originalVertex = geom.getVertexTable().get(vertexID);
			if (minCoordinates == null) {
				minCoordinates = new double[3];

				minCoordinates[0] = originalVertex.getX();
				minCoordinates[1] = originalVertex.getY();
				minCoordinates[2] = originalVertex.getZ();
			} else {
				if (originalVertex.getX() < minCoordinates[0]) {
					minCoordinates[0] = originalVertex.getX();
				}
				if (originalVertex.getY() < minCoordinates[1]) {
					minCoordinates[1] = originalVertex.getY();
				}
				if (originalVertex.getZ() < minCoordinates[2]) {
					minCoordinates[2] = originalVertex.getZ();
				}
			}
		}

		return minCoordinates;
	}

	public static double[] findHighestCoordinates(Geometry geom) {
		double[] maxCoordinates = null;

		Iterator<Integer> originalVertexIterator = geom
				.getVertexTable().keySet().iterator();
		while (originalVertexIterator.hasNext()) {
			int vertexID = originalVertexIterator.next();
			Vertex originalVertex = geom.getVertexTable().get(
					vertexID);
			if (maxCoordinates == null) {
				maxCoordinates = new double[3];

				maxCoordinates[0] = originalVertex.getX();
				maxCoordinates[1] = originalVertex.getY();
				maxCoordinates[2] = originalVertex.getZ();
			} else {
				if (originalVertex.getX() > maxCoordinates[0]) {
					maxCoordinates[0] = originalVertex.getX();
				}
				if (originalVertex.getY() > maxCoordinates[1]) {
					maxCoordinates[1] = originalVertex.getY();
				}
				if (originalVertex.getZ() > maxCoordinates[2]) {
					maxCoordinates[2] = originalVertex.getZ();
				}
			}
		}

		return maxCoordinates;
	}
	
	/**
	 * Return minimum z value
	 * 
	 * @return The minimum z 
	 */
	public static final double getMinZ(Geometry geom) {

		// Returns Double.MAX_VALUE when the vertex table is empty.
		double minZ = Double.MAX_VALUE;
		double z;

		for (Vertex v : geom.getVertexTable().values()) {
			z = v.getZ();
			if (z < minZ)
				minZ = z;
		}

		return minZ;
	}
	
	
	/***
	 * Get min roof height
	 * 
	 * @return min value, or Integer.MAX_VALUE if no vertex of a roof surface
	 * 				is inside vertexTable
	 */
	public static final double getMinZRoof(Geometry geom) {
				
		Map<Integer, Vertex> vertices = geom.getVertexTable();
		// Only exterior-ring points of roof polygons count. Every point id must be in the vertex
		// table, or get returns null and getZ throws.
		double min_z = Integer.MAX_VALUE;
		
		for(Polygon p : geom.getPolygonTable().values())
		{			
			// If there is a roof surface
			if(p.isRoofSurface())
			{
				// Check all its points
				Iterator<Integer> iter_v = p.getExteriorLR().getPointList().iterator();
				while(iter_v.hasNext())
				{
					double z = vertices.get(iter_v.next()).getZ();
					if(z < min_z)
						min_z = z;
				}
			}
		}
		
		return min_z;
	}

	/**
	 * Return maximum z value
	 * 
	 * @return         The maximum z 
	 */
	public static final double getMaxZ(Geometry geom) {

		// -Double.MAX_VALUE is the most negative double; Double.MIN_VALUE is the smallest positive
		// one and would fail for negative heights. An empty table returns this value.
		double maxZ = -Double.MAX_VALUE;
		for (Vertex v : geom.getVertexTable().values()) {
			if (v.getZ() > maxZ)
				maxZ = v.getZ();
		}
		return maxZ;
	}
	
	/***
	 * Get max roof height
	 * 
	 * @return max value, or Integer.MIN_VALUE if no vertex of a roof surface is
	 * 				inside vertexTable
	 */
	public static final double getMaxZRoof(Geometry geom) {
				
		Map<Integer, Vertex> vertices = geom.getVertexTable();
		// Integer.MIN_VALUE, widened to double, is what is returned when no roof polygon exists.
		double max_z = Integer.MIN_VALUE;
		
		for(Polygon p : geom.getPolygonTable().values())
		{
			// If there is a roof surface
			if(p.isRoofSurface())
			{
				// Check all its points
				Iterator<Integer> iter_v = p.getExteriorLR().getPointList().iterator();
				while(iter_v.hasNext())
				{
					double z = vertices.get(iter_v.next()).getZ();
					if(z > max_z)
						max_z = z;
				}
			}
		}
		return max_z;
	}

}
