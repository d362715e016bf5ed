package de.pelvera.stuttgart.oobb.strategies;

import de.pelvera.stuttgart.oobb.geometry.Coordinate;
import de.pelvera.stuttgart.oobb.geometry.Coordinate3d;
import de.pelvera.stuttgart.oobb.geometry.CoordinateList;
import de.pelvera.stuttgart.oobb.geometry.VerticeList;
import de.pelvera.stuttgart.oobb.interfaces.IBoundingBoxModelAdapter;
import de.pelvera.stuttgart.oobb.matrix.TransformationMatrix;
import de.pelvera.stuttgart.oobb.utils.Statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Abstract calculation strategy for 3d objects.
 */
public abstract class AbstractCalculationStrategy {
	
	IBoundingBoxModelAdapter adapter;
	VerticeList verticelist;
	
	/**
	 * Load adaptor object into internal verticelist object.
	 */
	private void loadAdaptorGeometry() {
		verticelist = new VerticeList(adapter.getVertices());
	}
	
	/**
	 * Get the angle (rad) for the new bounding box.
	 * @return
	 *  angle in radians
	 */
	protected abstract double getAngle();
	
	/* ---------------- Public Functions -------------- */
	
	public void setAdaptor(IBoundingBoxModelAdapter adaptor) {
		// Vertices are read only here; later changes in the adapter are not seen until setAdaptor
		// runs again.
		adapter = adaptor;
		loadAdaptorGeometry();
	}
	
	/**
	 * Returns eight corners: 0 to 3 at minZ and 4 to 7 at maxZ in the same XY order, so corner i+4
	 * lies above corner i. Only Z rotation is used, so vertical box edges stay parallel to Z.
	 */
	public List<Coordinate> getBoundingBoxVertices() {
		
		// getAngle reads verticelist, whose vertices stay as loaded: below, copies are transformed.
		double ang = getAngle();

		//Create TransformationMatrix for translating to origin and rotating
		TransformationMatrix t = new TransformationMatrix();
		// Because each call premultiplies, the translation happens first and the rotation by -ang
		// second, turning the box edges onto the X and Y axes. An empty vertex list throws here.
		t.Translate(verticelist.getCoordinates().get(0).toMatrix().scalarMultiply(-1));
		t.RotateZ(-ang);
		
		//Translate geometry coordinates to origin and rotate them
		ArrayList<Coordinate> transformed = new ArrayList<Coordinate>();
		for(Coordinate c : verticelist.getCoordinates()) {
			Coordinate3d copy = new Coordinate3d(c.getX(), c.getY(), c.getZ());
			copy.transform(t);
			transformed.add(copy);
		}
		
		//Create box based on coordinate bounding box
		CoordinateList clist = new CoordinateList(transformed);
		
		double minX = Statistics.min(clist.getXs());
		double minY = Statistics.min(clist.getYs());
		double minZ = Statistics.min(clist.getZs());
		double maxX = Statistics.max(clist.getXs());
		double maxY = Statistics.max(clist.getYs());
		double maxZ = Statistics.max(clist.getZs());
		
		Coordinate3d c2 = new Coordinate3d(minX,minY,minZ);
		Coordinate3d c3 = new Coordinate3d(maxX,minY,minZ);
		Coordinate3d c4 = new Coordinate3d(maxX,maxY,minZ);
		Coordinate3d c5 = new Coordinate3d(minX,maxY,minZ);
		
		Coordinate3d c6 = new Coordinate3d(minX,minY,maxZ);
		Coordinate3d c7 = new Coordinate3d(maxX,minY,maxZ);
		Coordinate3d c8 = new Coordinate3d(maxX,maxY,maxZ);
		Coordinate3d c9 = new Coordinate3d(minX,maxY,maxZ);

		List<Coordinate3d> bb = Arrays.asList(c2, c3, c4, c5, c6, c7, c8, c9);
		
		//Rotate bounding box back and translate it by the first coordinate
		
		TransformationMatrix tReverse = new TransformationMatrix();
		// Reverse order of t: rotate back first, then translate; swapping the calls would also
		// rotate the offset.
		tReverse.RotateZ(ang);
		tReverse.Translate(verticelist.getCoordinates().get(0).toMatrix());
		
		ArrayList<Coordinate> bbReversed = new ArrayList<Coordinate>();
		for(Coordinate3d c : bb) {
			c.transform(tReverse);
			bbReversed.add(c);
		}
		return bbReversed;
	}
	
	
}
