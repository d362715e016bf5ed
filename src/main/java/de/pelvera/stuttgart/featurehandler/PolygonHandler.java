package de.pelvera.stuttgart.featurehandler;

import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.LinearRing;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;
import de.pelvera.stuttgart.citydoctor.datastructure.Vector3d;
import de.pelvera.stuttgart.citydoctor.datastructure.Vertex;
import de.pelvera.stuttgart.linearalgebra.Compare;
import de.pelvera.stuttgart.linearalgebra.Matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** 
 * PolygonHandler
 * 
 * <p>
 * Static methods to help handling polygons.
 * </p>
 */
public class PolygonHandler {

	/**
	 * Exterior ring area minus each interior ring area, with all rings projected using the
	 * polygon's single normal.
	 */
	public static double getAreaOfPolygon(Polygon p, Geometry geom) {

		double area = 0;

		Vector3d normal = p.calculateNormal(geom);
		area = getAreaOfLinearRing(p.getExteriorLR().getPointList(),
				geom.getVertexTable(), normal.getCoordinatesArray());
		// Interior rings with a null point list are skipped.
		if (p.getInteriorLRs() != null && !p.getInteriorLRs().isEmpty()) {
			for (LinearRing lr : p.getInteriorLRs().values()) {
				List<Integer> ring = lr.getPointList();
				if(ring != null)
					area -= getAreaOfLinearRing(ring, geom.getVertexTable(),
						normal.getCoordinatesArray());
			}
		}
		return area;

	}

	public static double getAreaOfLinearRing(List<Integer> ring,
			Map<Integer, Vertex> vertices, double[] normal) {

		// The ring is closed, so its last id repeats the first and n counts distinct vertices; a
		// square stored as 5 ids gives n = 4. Fewer than 3 distinct vertices has no area.
		int n = ring.size() - 1;
		if (n < 3)
			return 0;
		// Two extra wrap-around slots let k = i-1 and j = i+1 stay in range; vertex 0 is handled
		// as slot n.
		Vertex[] vertexArray = new Vertex[n + 2];
		for (int i = 0; i < n; i++) {
			vertexArray[i] = vertices.get(ring.get(i));
		}
		vertexArray[n] = vertices.get(ring.get(0));
		vertexArray[n + 1] = vertices.get(ring.get(1));

		double area = 0; // the area of the (projected polygon)
		double ax, ay, az; // abs value of normal components
		int coord; // coord to ignore: 1=x, 2=y, 3=z
		int i, j, k; // loop indices

		// select largest absolute value to ignore for projection
		ax = (normal[0] > 0 ? normal[0] : -normal[0]);
		ay = (normal[1] > 0 ? normal[1] : -normal[1]);
		az = (normal[2] > 0 ? normal[2] : -normal[2]);

		// The axis with the largest normal component is dropped, which keeps the projection from
		// collapsing. On a tie between x and y, the choice falls to y or z.
		coord = 3;
		if (ax > ay) {
			if (ax > az)
				coord = 1;
		} else if (ay > az)
			coord = 2;

		// compute area of the 2D projection
		for (i = 1, j = 2, k = 0; i < vertexArray.length - 1; i++, j++, k++)
			switch (coord) {
			// Each term is a coordinate times the difference of its neighbours' other coordinate;
			// the sum is twice the signed projected area.
			case 1:
				area += (vertexArray[i].getY() * (vertexArray[j].getZ() - vertexArray[k]
						.getZ()));
				continue;
			case 2:
				area += (vertexArray[i].getX() * (vertexArray[j].getZ() - vertexArray[k]
						.getZ()));
				continue;
			case 3:
				area += (vertexArray[i].getX() * (vertexArray[j].getY() - vertexArray[k]
						.getY()));
			}

		// The normal need not be unit length. For a unit square in z = 0 with normal (0,0,1), the
		// sum is 2, and 2 * 1 / (2 * 1) = 1.
		double an = Math.sqrt(ax * ax + ay * ay + az * az); // to unit normal

		switch (coord) {
		// scale the area of the projection onto the y-z plane
		case 1:
			area *= an / (2 * ax);
			break;

		// scale the area of the projection onto the x-z plane
		case 2:
			area *= an / (2 * ay);
			break;

		// scale the area of the projection onto the x-y plane
		case 3:
			area *= an / (2 * az);
		}

		// Taking the absolute value makes the result independent of winding direction.
		return Math.abs(area);
	}

	public static double[] getNormalOfSurface(List<Integer> pointslist,
			Geometry geom) {
		Map<Integer, Vertex> vertextable = geom.getVertexTable();
		List<Vertex> vlist = new ArrayList<Vertex>();
		// wenn ein Dreieck einen Punkt 2mal hat, ist es eine Linie und daher
		// nicht zu gebrauchen
		if ((pointslist.size() == 3 && Objects.equals(pointslist.get(0), pointslist.get(2)))
				|| pointslist.size() < 3) {
			return new double[] { 0, 0, 0 };
		}
		for (int i = 0; i < pointslist.size(); i++) {
			vlist.add(vertextable.get(pointslist.get(i)));
		}
		double[] normal = new double[3];
		double[] unitnormal = new double[3];

		// The lexicographically largest vertex is a convex corner, so the edges to its neighbours
		// give a normal whose sign matches the ring's orientation.
		int pointID = getLocationOfACornerPoint(vlist);
		int a = pointID - 1;
		int b = pointID;
		int c = pointID + 1;

		if (pointID == 0) {
			// For index 0 the predecessor is size-2, because the last entry repeats the first. c
			// always exists because the corner search never returns the last index.
			a = vlist.size() - 2;
		}

		double ax = vlist.get(a).getX();
		double ay = vlist.get(a).getY();
		double az = vlist.get(a).getZ();

		double bx = vlist.get(b).getX();
		double by = vlist.get(b).getY();
		double bz = vlist.get(b).getZ();

		double cx = vlist.get(c).getX();
		double cy = vlist.get(c).getY();
		double cz = vlist.get(c).getZ();

		double ux;
		double uy;
		double uz;
		double vx;
		double vy;
		double vz;
		// The 100000 factor cancels in the normalisation below and leaves the direction unchanged.
		ux = (bx * 100000) - (ax * 100000);
		uy = (by * 100000) - (ay * 100000);
		uz = (bz * 100000) - (az * 100000);
		vx = (cx * 100000) - (ax * 100000);
		vy = (cy * 100000) - (ay * 100000);
		vz = (cz * 100000) - (az * 100000);

		normal[0] = uy * vz - uz * vy;
		normal[1] = uz * vx - ux * vz;
		normal[2] = ux * vy - uy * vx;

		// Collinear a, b, c give length 0, and the components then become NaN.
		double length = Matrix.getLengthOfVector(normal);
		// create the unit normal
		unitnormal[0] = normal[0] / length;
		unitnormal[1] = normal[1] / length;
		unitnormal[2] = normal[2] / length;

		return unitnormal;
	}

	public static int getLocationOfACornerPoint(Geometry geom, Polygon poly) {
		List<Vertex> vlist = new ArrayList<Vertex>();
		List<Integer> pointslist = poly.getExteriorLR().getPointList();
		// Rings of 3 or fewer ids return index 0 without searching.
		if (pointslist.size() <= 3) {
			return 0;
		} else {
			for (int i = 0; i < pointslist.size(); i++) {
				vlist.add(geom.getVertexTable().get(pointslist.get(i)));
			}
			return getLocationOfACornerPoint(vlist);
		}
	}

	/**
	 * Finds the largest vertex ordered by x, then y, then z, with Compare.ifEqual treating close
	 * values as equal. Exact ties keep the earlier index. The last entry is not checked because it
	 * repeats the first.
	 */
	public static int getLocationOfACornerPoint(List<Vertex> vlist) {
		int pointID = 0;
		// es wird der größte Punkt bezüglich aller Koordinaten gesucht, um
		// sicherzustellen, dass dieser Punkt eine Ecke ist
		double xx = vlist.get(0).getX();
		double yy = vlist.get(0).getY();
		double zz = vlist.get(0).getZ();
		// letzter punkt steht zweimal in liste, daher -1
		for (int i = 1; i < vlist.size() - 1; i++) {
			if (xx > vlist.get(i).getX()) {
			} else if (Compare.ifEqual(xx, vlist.get(i).getX())) {
				if (yy > vlist.get(i).getY()) {

				} else if (Compare.ifEqual(yy, vlist.get(i).getY())) {
					if (zz > vlist.get(i).getZ()) {

					} else if (Compare.ifEqual(zz, vlist.get(i).getZ())) {

					} else if (zz < vlist.get(i).getZ()) {
						pointID = i;
						xx = vlist.get(i).getX();
						yy = vlist.get(i).getY();
						zz = vlist.get(i).getZ();
					} else {
						System.out.println("error");
					}
				} else if (yy < vlist.get(i).getY()) {
					pointID = i;
					xx = vlist.get(i).getX();
					yy = vlist.get(i).getY();
					zz = vlist.get(i).getZ();
				} else {
					System.out.println("error");
				}
			} else if (xx < vlist.get(i).getX()) {
				pointID = i;
				xx = vlist.get(i).getX();
				yy = vlist.get(i).getY();
				zz = vlist.get(i).getZ();
			} else {
				System.out.println("error");
			}
		}
		return pointID;
	}

}
