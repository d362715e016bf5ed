/*
 * Picks the box angle from the XY footprint. It projects each loaded vertex onto X and Y as JTS
 * coordinates, takes their convex hull with JTS, and turns the hull's coordinates into Point2D
 * values. It then hands these to MinOrientedBoundingBoxComputer.computeAngle, and the base class
 * uses that angle to rotate about Z.
 */
package de.pelvera.stuttgart.oobb.strategies;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.algorithm.ConvexHull;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;

public class MinimalSurfaceStrategy extends AbstractCalculationStrategy {

	/**
	 * One static factory serves every instance; ConvexHull needs it to build the hull geometry.
	 */
	private static GeometryFactory geometryFactory = new GeometryFactory();

	@Override
	protected double getAngle() {
		
		Coordinate[] pointsArray = getVerticesAsJTSCoordinates();
		List<Point2D> convexHullPoints = calculateConvexHull(pointsArray);

		return MinOrientedBoundingBoxComputer.computeAngle(convexHullPoints);
	}
	/**
	 * Create convex hull from coordinate array
	 * 
	 * @param pointsArray
	 *            coordinate array
	 * @return list of 2d points
	 */
	private List<Point2D> calculateConvexHull(Coordinate[] pointsArray) {
		
		ConvexHull ch = new ConvexHull(pointsArray, geometryFactory);

		List<Point2D> convexHullPoints = new ArrayList<Point2D>();
		// A polygon hull comes back as a closed ring, so its first point repeats at the end.
		for (Coordinate point : ch.getConvexHull().getCoordinates()) {
			convexHullPoints.add(new Point2D.Double(point.x, point.y));
		}

		return convexHullPoints;
	}
	
	/**
	 * Transform coordinate list to JTS Coordinate objects
	 * 
	 * @return coordinate array, representing vertices
	 */
	private Coordinate[] getVerticesAsJTSCoordinates() {
		
		ArrayList<Coordinate> jtsCoordinates = new ArrayList<Coordinate>();
		for (de.pelvera.stuttgart.oobb.geometry.Coordinate coord : verticelist.getCoordinates()) {
			// Z is dropped because only a rotation about the Z axis is sought.
			jtsCoordinates.add(new Coordinate(coord.getX(), coord.getY()));
		}
		
		return jtsCoordinates.toArray(new Coordinate[jtsCoordinates.size()]);
	}
	
}
