/*
 * Computes the volume enclosed by a triangle mesh by summing, over all faces, the signed volume of
 * the tetrahedron that each face spans with the origin.
 */
package de.pelvera.stuttgart.volumecalculator;

import java.util.List;

public class VolumeCalculator
{
  private static double[] v;

  public static double calculateVolume(List<List<double[]>> geometry) throws VolumeCalculationException
  {
    double sum = 0.0;

    //Finden des leftmost vertices
    for(List<double[]> t : geometry)
    {
      for(int i=0; i<t.size(); i++)
      {
        if(v == null)
        {
          v = t.get(i);
        }
        else if(v[0] > t.get(i)[0])
        {
          v= t.get(i);
        }
      }
    }
    //Berechnung des Volumens
    for(List<double[]> t : geometry)
    {
      //überprüfung der Dreiecksgeometrie -> Eckenanzahl muss 3 sein
      if(t.size() != 3)
        throw new VolumeCalculationException();
      //Berechnnung des Volumens
      sum = sum + det(t.get(0), t.get(1), t.get(2));
    }
    // Each det is six times a tetrahedron's signed volume; for example (1,0,0),(0,1,0),(0,0,1)
    // gives det 1 and volume 1/6. The sign follows the face winding.
    return sum/6;
  }

  private static double det(double[] a, double[] b, double[] c)
  {
    double det = -c[0]*b[1]*a[2] + b[0]*c[1]*a[2] + c[0]*a[1]*b[2]
        - a[0]*c[1]*b[2] - b[0]*a[1]*c[2] + a[0]*b[1]*c[2];
    return det;
  }
}
