/*
 * Wraps one GLU tessellator that splits polygons into triangles and receives the results through
 * the callbacks of this same object. Each public entry point resets a result list, then feeds
 * vertices between the begin and end polygon and contour calls. The tessellator fills that list
 * from vertexData before gluTessEndPolygon returns. The entry points differ in where the normal
 * comes from and in what each vertex's data carries: an index from the input or the point itself.
 * All state lives in fields, so calls on one instance share the result lists and the triangle
 * counter.
 */
package de.pelvera.stuttgart.linearalgebra;

import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUtessellator;
import javax.media.opengl.glu.GLUtessellatorCallback;

public class Tessellator
    implements
      GLUtessellatorCallback
{

  /**
   * Tessellator output as vertex indices, with -1 appended after every third index to close a
   * triangle.
   */
  private List<Integer>   tessVertices = new ArrayList<Integer>();
  /**
   * Vertex data objects in the order the tessellator emits them; triangulatePolygon returns this
   * list.
   */
  private List<double[]>  tessPoints   = new ArrayList<double[]>();
  private GLUtessellator  tess         = null;
  private GLU             glu          = null;
  /**
   * Vertices seen since the last -1 marker; it is not reset at the start of a call.
   */
  private int             vertexCount  = 0;

  public Tessellator()
  {
    this.glu = new GLU();
    this.tess = GLU.gluNewTess();
    // Registering this object for these six types makes GLU call vertexData, begin, end,
    // errorData, edgeFlag and combineData; the other callback methods are not hooked up.
    GLU.gluTessCallback(this.tess, GLU.GLU_TESS_VERTEX_DATA, this);
    GLU.gluTessCallback(this.tess, GLU.GLU_TESS_BEGIN, this);
    GLU.gluTessCallback(this.tess, GLU.GLU_TESS_END, this);
    GLU.gluTessCallback(this.tess, GLU.GLU_TESS_ERROR_DATA, this);
    // A registered edge-flag callback makes GLU emit separate triangles instead of fans or strips,
    // which the grouping by three in vertexData relies on.
    GLU.gluTessCallback(this.tess, GLU.GLU_TESS_EDGE_FLAG, this);
    GLU.gluTessCallback(this.tess, GLU.GLU_TESS_COMBINE_DATA, this);
  }

  /**
   * Each row of contour holds x, y and z plus a fourth value that comes back as that vertex's
   * index; the result lists those indices triangle by triangle, separated by -1. normal needs
   * three entries.
   */
  public List<Integer> tess(double[][] contour, double[] normal)
  {
    if (contour == null)
      return null;

    double[] coords = new double[3];
    double[] vertexInfo = null;
    // Each call returns only its own polygon's indices.
    this.tessVertices = new ArrayList<Integer>();

    GLU.gluTessBeginPolygon(this.tess, 0);
    GLU.gluTessBeginContour(this.tess);
    GLU.gluTessNormal(this.tess, normal[0], normal[1], normal[2]);

    for (int v = 0; v < contour.length; v++)
    {
      coords[0] = contour[v][0];
      coords[1] = contour[v][1];
      coords[2] = contour[v][2];
      // A fresh array per vertex, because the tessellator hands this object back in vertexData; a
      // shared array would report the last index for every vertex.
      vertexInfo = new double[1];
      vertexInfo[0] = contour[v][3];
      GLU.gluTessVertex(this.tess, coords, 0, vertexInfo);
    }

    GLU.gluTessEndContour(this.tess);
    GLU.gluTessEndPolygon(this.tess);

    return this.tessVertices;
  }

  /**
   * Triangulates a closed ring whose last point repeats the first, working out the normal itself,
   * and returns the triangles' points as a flat list in which each three consecutive entries form
   * one triangle.
   */
  public List<double[]> tess(List<double[]> polygon)
  {
    if (polygon == null)
      return null;

    double[] coords = new double[3];
    double[] vertexInfo = null;
    List<double[]> newPointList = new ArrayList<double[]>();
    //berechnung einer korrekten Normalen, damit die Tesselierung funktioniert
    //es wird der p0 punkt mit dem höchsten x-wert gewählt
    //bei gleichen x werten wird y überprüft
    //bei gleichen y wird z überprüft
    //gleiche x,y,z sind nicht zulässig und sollen die iteration weiter laufen lassen
    int pointID = 0;
    double xx = polygon.get(0)[0];
    double yy = polygon.get(0)[1];
    double zz = polygon.get(0)[2];
    // Stops before the last point, the duplicate of the first, and keeps the largest point by x,
    // then y, then z. Example: for (0,0,0),(2,0,0),(2,1,0),(0,1,0),(0,0,0), x ties at 2 and the
    // higher y wins, so pointID is 2.
    for (int i = 1; i < polygon.size()-1; i++)
    {
      if (xx > polygon.get(i)[0])
      {
        continue;
      }
      else if(Compare.ifEqual(xx, polygon.get(i)[0]))
      {
        if(yy > polygon.get(i)[1])
        {
          continue;
        }
        else if(Compare.ifEqual(yy, polygon.get(i)[1]))
        {
          if(zz > polygon.get(i)[2])
          {
            continue;
          }
          else if(Compare.ifEqual(zz, polygon.get(i)[2]))
          {
            continue;
          }
          else if(zz < polygon.get(i)[2])
          {
            pointID = i;
            xx = polygon.get(i)[0];
            yy = polygon.get(i)[1];
            zz = polygon.get(i)[2];
          }
          else
          {
            System.out.println("error");
          }
        }
        else if(yy < polygon.get(i)[1])
        {
          pointID = i;
          xx = polygon.get(i)[0];
          yy = polygon.get(i)[1];
          zz = polygon.get(i)[2];
        }
        else
        {
          System.out.println("error");
        }
      }
      else if(xx < polygon.get(i)[0])
      {
        pointID = i;
        xx = polygon.get(i)[0];
        yy = polygon.get(i)[1];
        zz = polygon.get(i)[2];
      }
      else
      {
        System.out.println("error");
      }
    }
    //Indices um die anderen Punkte p1,p2 zu bestimmen
    int a = pointID-1;
    int b = pointID;
    int c = pointID+1;
    //Spezialfall für ersten Punkt in der Liste
    if(pointID == 0)
    {
      // Index size-2 is the last distinct point, since size-1 repeats point 0.
      a = polygon.size()-2;
    }
    //berechnung der 3 Punkte für Normale
    double ax = polygon.get(a)[0];
    double ay = polygon.get(a)[1];
    double az = polygon.get(a)[2];
    double bx = polygon.get(b)[0];
    double by = polygon.get(b)[1];
    double bz = polygon.get(b)[2];
    double cx = polygon.get(c)[0];
    double cy = polygon.get(c)[1];
    double cz = polygon.get(c)[2];
    //angleichen der Koordinaten um einen Vektor zu bilden
    double ux = bx-ax;
    double uy = by-ay;
    double uz = bz-az;
    double vx = cx-ax;
    double vy = cy-ay;
    double vz = cz-az;
    //Kreuzprodukt der Vektoren
    double nx = (uy*vz) - (uz*vy);
    double ny = (uz*vx) - (ux*vz);
    double nz = (ux*vy) - (uy*vx);

    // Only this polygon's indices are read back below.
    this.tessVertices = new ArrayList<Integer>();
    GLU.gluTessBeginPolygon(this.tess, 0);
    GLU.gluTessBeginContour(this.tess);
    GLU.gluTessNormal(this.tess, nx,ny,nz);

    for (int v = 0; v < polygon.size(); v++)
    {
      coords[0] = polygon.get(v)[0];
      coords[1] = polygon.get(v)[1];
      coords[2] = polygon.get(v)[2];
      vertexInfo = new double[1];
      // The loop index becomes the vertex data, so vertexData records positions in polygon, which
      // are mapped back to points below.
      vertexInfo[0] = v;
      GLU.gluTessVertex(this.tess, coords, 0, vertexInfo);
    }

    GLU.gluTessEndContour(this.tess);
    GLU.gluTessEndPolygon(this.tess);
    
    //alle List-Einträge mit -1 beginnen eine neue Fläche
    for (int t = 0; t < tessVertices.size(); t++)
    {
      // Skipping the markers flattens the triangles, so the result holds three points per
      // triangle.
      if (tessVertices.get(t) != -1)
      {
        newPointList.add(polygon.get(tessVertices.get(t)));
      }
    }

    return newPointList;
  }

  /**
   * Tessellates several contours, each a list of points, and returns the emitted points. Each
   * point array serves as both coordinates and vertex data, so the returned arrays are the input
   * ones. Returns null for a null list or a null first contour.
   */
  public List<double[]> triangulatePolygon(List<List<double[]>> polygon)
  {
    if (polygon == null)
      return null;

    if (polygon.get(0) == null)
      return null;

    // Each call returns only its own polygon's points.
    this.tessPoints = new ArrayList<double[]>();

    // The normal of the first contour goes in as polygon data, which only the *Data callbacks
    // receive; no gluTessNormal call is made here.
    GLU.gluTessBeginPolygon(this.tess, MathUtils.getNormalOfSurface(polygon.get(0)));

    for (int j = 0; j < polygon.size(); j++)
    {
      GLU.gluTessBeginContour(this.tess);

      for (int v = 0; v < polygon.get(j).size(); v++)
      {
        GLU.gluTessVertex(this.tess, polygon.get(j).get(v), 0, polygon.get(j)
            .get(v));
      }

      GLU.gluTessEndContour(this.tess);
    }

    GLU.gluTessEndPolygon(this.tess);

    return tessPoints;
  }

  public void begin(int mode)
  {
  }

  public void beginData(int mode, Object data)
  {
  }

  public void combine(double[] coords, Object[] neighbours, float[] weight,
      Object[] outData)
  {
  }

  public void combineData(double[] coords, Object[] neighbours,
      float[] weight, Object[] outData, Object data)
  {
  }

  public void edgeFlag(boolean flag)
  {
  }

  public void edgeFlagData(boolean flag, Object data)
  {
  }

  public void end()
  {
  }

  public void endData(Object data)
  {
  }

  public void error(int code)
  {
  }

  /**
   * Prints the GLU message for the code to standard error; this method does not stop the
   * tessellation.
   */
  public void errorData(int code, Object data)
  {
    String estring = this.glu.gluErrorString(code);
    System.err.println("Tessellation Error: " + estring);
  }

  public void vertex(Object obj)
  {
  }

  /**
   * Called once per output vertex with the data object that was given to gluTessVertex; its first
   * element, cast to int, is stored as an index. After every third vertex a -1 marks the end of a
   * triangle and the counter restarts.
   */
  public void vertexData(Object obj, Object data)
  {
    double[] vertexInfo = (double[]) obj;
    int a = (int) vertexInfo[0];
    this.tessVertices.add(a);
    this.vertexCount++;

    // Each vertex is also appended to tessPoints, whichever entry point started the tessellation.
    this.tessPoints.add(vertexInfo);

    if (this.vertexCount == 3)
    {
      this.tessVertices.add(-1);
      this.vertexCount = 0;
    }
  }
}
