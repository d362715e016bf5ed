package de.pelvera.stuttgart.oobb.strategies;

import java.awt.geom.Point2D;
import java.util.List;

/**
 * Finds the orientation of the minimum-area rectangle around a convex hull. One edge of that
 * rectangle lies on a hull edge, so each hull edge is tried.
 */
public class MinOrientedBoundingBoxComputer {

	/**
	 * Returns the angle in radians of the minimum-area rectangle around the closed convex hull
	 * ring, or 0 when the hull has fewer than two distinct points.
	 */
	public static double computeAngle(List<Point2D> hull) {
		double bestAngle = 0;
		double bestArea = Double.MAX_VALUE;
		for (int i = 0; i + 1 < hull.size(); i++) {
			Point2D a = hull.get(i);
			Point2D b = hull.get(i + 1);
			if (a.equals(b)) {
				continue;
			}
			double angle = Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
			double cos = Math.cos(-angle);
			double sin = Math.sin(-angle);
			double minX = Double.MAX_VALUE;
			double minY = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			double maxY = -Double.MAX_VALUE;
			for (Point2D p : hull) {
				double x = p.getX() * cos - p.getY() * sin;
				double y = p.getX() * sin + p.getY() * cos;
				minX = Math.min(minX, x);
				minY = Math.min(minY, y);
				maxX = Math.max(maxX, x);
				maxY = Math.max(maxY, y);
			}
			double area = (maxX - minX) * (maxY - minY);
			if (area < bestArea) {
				bestArea = area;
				bestAngle = angle;
			}
		}
		return bestAngle;
	}
}
