package de.pelvera.stuttgart.citydoctor.datastructure;

import java.util.ArrayList;
import java.util.List;

public class TriangulatedRing {
	private List<Triangle3d> triangles = new ArrayList<Triangle3d>();
	private LinearRing original;
	
	/**
	 * Creates a list of triangles from the given vertices and indices
	 * 
	 * @param vertices
	 *            list of vertices in x,y,z format. each vector belongs to one vertex
	 * @param indices
	 *            list of indices of the vertices. the indices can access the vector
	 *            list. each triangle is defined by three vertices, so the indices
	 *            list should always be a multiple of three
	 * @param original
	 *            the linear ring that was triangulated
	 */
	public TriangulatedRing(List<Vector3d> vertices, List<Integer> indices, LinearRing original) {

		// Example: 9 indices give three triangles, while 10 indices are rejected.
		if (indices.size() % 3 != 0) {
			
			throw new IllegalArgumentException(
					"Number of indices is not a multiple of 3");
		}

		this.triangles = new ArrayList<Triangle3d>();

		for (int i = 0; i < indices.size(); i += 3) {
			// Every index must be valid for the vertices list, or get throws
			// IndexOutOfBoundsException.
			Vector3d v1 = vertices.get(indices.get(i + 0));
			Vector3d	v2 = vertices.get(indices.get(i + 1));
			Vector3d v3 = vertices.get(indices.get(i + 2));

			this.triangles.add(new Triangle3d(v1, v2, v3));
		}

		this.original = original;
	}
	
	public List<Triangle3d> getTriangles() {
		return this.triangles;
	}

	public LinearRing getOriginal() {
		return this.original;
	}

	/**
	 * This is the sum of the triangle areas, or 0 when the index list was empty.
	 */
	public double calculateArea() {
		double area = 0;
		for(Triangle3d t: triangles){
			area += t.calculateArea();
		}
		return area;
	}

}
