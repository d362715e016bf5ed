package de.pelvera.stuttgart.oobb.geometry;

import de.pelvera.stuttgart.linearalgebra.MathUtils;
import de.pelvera.stuttgart.oobb.exceptions.BoundingBoxException;
import de.pelvera.stuttgart.oobb.interfaces.IBoundingBoxModelAdapter;
import de.pelvera.stuttgart.oobb.strategies.AbstractCalculationStrategy;

import java.util.List;

/**
 * Bounding box of the vertices of a model, calculated by a strategy.
 */
public class BoundingBox {

	private final IBoundingBoxModelAdapter adapter;
	private final AbstractCalculationStrategy strategy;
	private List<Coordinate> corners;

	public BoundingBox(IBoundingBoxModelAdapter adapter, AbstractCalculationStrategy strategy) {
		this.adapter = adapter;
		this.strategy = strategy;
	}

	/**
	 * Hands the adapter to the strategy and takes its eight corners.
	 * 
	 * @throws BoundingBoxException if the adapter has no vertices
	 */
	public void calculate() throws BoundingBoxException {
		strategy.setAdaptor(adapter);
		try {
			corners = strategy.getBoundingBoxVertices();
		} catch (IndexOutOfBoundsException e) {
			// the strategy reads the first vertex, which an empty vertex list lacks
			throw new BoundingBoxException("No vertices to calculate a bounding box from");
		}
	}

	/**
	 * Returns the volume of the calculated box: the lengths of its edges from corner 0 to the
	 * corners 1, 3 and 4, multiplied.
	 */
	public double volume() {
		return distance(corners.get(0), corners.get(1)) * distance(corners.get(0), corners.get(3))
				* distance(corners.get(0), corners.get(4));
	}

	private static double distance(Coordinate a, Coordinate b) {
		return MathUtils.getLengthOfLine(new double[] { a.getX(), a.getY(), a.getZ() },
				new double[] { b.getX(), b.getY(), b.getZ() });
	}
}
