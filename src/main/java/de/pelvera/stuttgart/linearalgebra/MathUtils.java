/*
 * Gathers small geometry helpers for 3D coordinates, given as double arrays, and for polygons,
 * given as lists of them. getNormalOfSurface feeds sameNormalizedNormals and distToPlane. Those
 * two compare two polygons by the angle between their normals and by the distance of one polygon's
 * first vertex from the other's plane. The remaining methods are independent helpers for
 * combinations, lengths, input checks and formatting.
 */
package de.pelvera.stuttgart.linearalgebra;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MathUtils {

  /**
   * Vector from a to b, built from the first three entries.
   */
  public double[] getDirectionVector(double[] a, double[] b) {
    double[] result = new double[3];
    result[0] = b[0] - a[0];
    result[1] = b[1] - a[1];
    result[2] = b[2] - a[2];
    return result;
  }

  /**
   * Each index array from the generator picks r elements of value into a new Object array, in the
   * generator's order.
   */
  public static List<Object[]> getCombination(List<?> value, int r) {
    CombinationGenerator x = new CombinationGenerator(value.size(), r);
    List<Object[]> result = new ArrayList<Object[]>();
    while (x.hasMore()) {
      Object instance[] = new Object[r];
      int[] indices = x.getNext();
      for (int i = 0; i < indices.length; i++) {
        instance[i] = value.get(indices[i]);
      }
      result.add(instance);
    }
    return result;
  }

  /**
   * Normals are scaled to unit length and compared by their dot product, which is the cosine of
   * their angle; a threshold of 0.01 accepts cosines from 0.99 up. Opposite normals give -1 and
   * fail, and a zero normal gives NaN, which also fails.
   */
  public static boolean sameNormalizedNormals(List<double[]> p1, List<double[]> p2, double threshold) {
    boolean result = false;
    double[] n1 = getNormalOfSurface(p1);
    double[] n2 = getNormalOfSurface(p2);

    double length1 = Math.sqrt(Math.pow(n1[0], 2) + Math.pow(n1[1], 2) + Math.pow(n1[2], 2));
    double length2 = Math.sqrt(Math.pow(n2[0], 2) + Math.pow(n2[1], 2) + Math.pow(n2[2], 2));

    n1[0] = n1[0] / length1;
    n1[1] = n1[1] / length1;
    n1[2] = n1[2] / length1;

    n2[0] = n2[0] / length2;
    n2[1] = n2[1] / length2;
    n2[2] = n2[2] / length2;

    double n1n2 = (n1[0] * n2[0]) + (n1[1] * n2[1]) + (n1[2] * n2[2]);

    if (n1n2 >= (1 - threshold)) {
      result = true;
    }

    return result;
  }

  /**
   * Builds the plane A x + B y + C z = D1 through p1's first vertex and returns the unsigned
   * distance of p2's first vertex from it.
   */
  public static double distToPlane(List<double[]> p1, List<double[]> p2) {
    double[] n1 = getNormalOfSurface(p1);
    double A = n1[0];
    double B = n1[1];
    double C = n1[2];

    double[] vertex = p1.get(0);
    double D1 = A * vertex[0] + B * vertex[1] + C * vertex[2];

    vertex = p2.get(0);
    double dist = (A * vertex[0] + B * vertex[1] + C * vertex[2] - D1) / Math.sqrt(A * A + B * B + C * C);
    return Math.abs(dist);
  }

  /**
   * Same computation as getNormalOfSurface.
   */
  public static double[] getNormalOfSurface1(List<double[]> polygon) {
    double normal[] = new double[3];
    double unitnormal[] = new double[3];

    if ((polygon.size() == 3 && polygon.get(0) == polygon.get(2)) || polygon.size() < 3) {
      return new double[] { 0, 0, 0 };
    } else {
      for (int i = 0; i < polygon.size() - 1; i++) {
        double[] v0 = polygon.get(i);
        double[] v1 = polygon.get(i + 1);

        double nx = (v0[1] - v1[1]) * (v0[2] + v1[2]);
        double ny = (v0[2] - v1[2]) * (v0[0] + v1[0]);
        double nz = (v0[0] - v1[0]) * (v0[1] + v1[1]);

        normal[0] += nx;
        normal[1] += ny;
        normal[2] += nz;
      }
    }

    double length = Matrix.getLengthOfVector(normal);

    unitnormal[0] = normal[0] / length;
    unitnormal[1] = normal[1] / length;
    unitnormal[2] = normal[2] / length;

    return unitnormal;
  }

  /**
   * Uses Newell's method: each edge adds its share to the normal. Edges run from i to i + 1
   * without wrapping, so the closing edge counts only when the list repeats its first vertex at
   * the end. Example: (0,0,0), (1,0,0), (1,1,0), (0,1,0), (0,0,0) sums to (0,0,2) before scaling.
   */
  public static double[] getNormalOfSurface(List<double[]> polygon) {
    double normal[] = new double[3];
    double unitnormal[] = new double[3];

    // Fewer than three entries, or three whose first and last are the same array object, cannot
    // span a surface, so the result is (0,0,0).
    if ((polygon.size() == 3 && polygon.get(0) == polygon.get(2)) || polygon.size() < 3) {
      return new double[] { 0, 0, 0 };
    } else {
      for (int i = 0; i < polygon.size() - 1; i++) {
        double[] v0 = polygon.get(i);
        double[] v1 = polygon.get(i + 1);

        double nx = (v0[1] - v1[1]) * (v0[2] + v1[2]);
        double ny = (v0[2] - v1[2]) * (v0[0] + v1[0]);
        double nz = (v0[0] - v1[0]) * (v0[1] + v1[1]);

        normal[0] += nx;
        normal[1] += ny;
        normal[2] += nz;
      }
    }

    double length = Matrix.getLengthOfVector(normal);

    unitnormal[0] = normal[0] / length;
    unitnormal[1] = normal[1] / length;
    unitnormal[2] = normal[2] / length;

    return unitnormal;
  }

  protected void checkCoordinate(double[] coord) throws Exception {
    if (coord.length != 3) {
      throw new Exception("Invalid length of array for Coordinate");
    }
  }

  /**
   * Rejects rings with fewer than three coordinates or with any coordinate not of length 3.
   */
  protected void CheckLinearRing(List<double[]> linearRing) throws Exception {
    if (linearRing.size() < 3) {
      throw new Exception("Invalid length of array for Coordinate");
    }
    for (double[] coord : linearRing) {
      checkCoordinate(coord);
    }
  }

  /**
   * Returns -1 for a null end, a value no real distance can take.
   */
  public static double getLengthOfLine(double[] a, double[] b) {
    if ((a == null) || (b == null)) {
      return -1;
    }

    double length = Math
        .sqrt(((b[0] - a[0]) * (b[0] - a[0])) + ((b[1] - a[1]) * (b[1] - a[1])) + ((b[2] - a[2]) * (b[2] - a[2])));
    return length;
  }

  /**
   * Joins the values with '-', each formatted for the default locale with at most four fraction
   * digits. For example, {1.5, 2, 3.14159} gives 1.5-2-3.1416 in an English locale; an empty array
   * gives an empty string.
   */
  public static String toString(double[] array) {

    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(4);
    StringBuffer buffer = new StringBuffer();

    if (array.length > 0) {
      for (double x : array) {
        buffer.append(nf.format(x));
        buffer.append('-');
      }
      // Removes the separator appended after the last value.
      buffer.delete(buffer.length() - 1, buffer.length());
    }

    return buffer.toString();
  }


}
