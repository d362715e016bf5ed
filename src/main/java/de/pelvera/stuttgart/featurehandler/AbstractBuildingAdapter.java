/*
 * Flattens a building's geometry and the geometries of its building parts into one x,y,z
 * coordinate array for the bounding-box interface. getAllBuildingGeometries gathers the non-null
 * geometries, and getVertices first counts their vertices to size the array, then fills it.
 */
package de.pelvera.stuttgart.featurehandler;

import de.pelvera.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingPart;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.Vertex;
import de.pelvera.stuttgart.oobb.interfaces.IBoundingBoxModelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Adapter for
 * {@link de.pelvera.stuttgart.citydoctor.datastructure.AbstractBuilding} and
 * {@link IBoundingBoxModelAdapter}.
 */
public class AbstractBuildingAdapter implements IBoundingBoxModelAdapter {

	private AbstractBuilding abstractBuilding;

	public AbstractBuildingAdapter(AbstractBuilding building) {
		// Rejecting null here means the other methods never need to check the wrapped building.
		Objects.requireNonNull(building);
		abstractBuilding = building;
	}

	@Override
	public double[] getVertices() {
		List<Geometry> geometries = getAllBuildingGeometries();
		int vertexCount = 0;
		for (Geometry geom : geometries) {
			vertexCount += geom.getVertexTable().size();
		}

		// Each vertex takes three slots. For example, geometries with 4 and 6 vertices give 30
		// entries, in the vertex tables' iteration order.
		double[] vertexArray = new double[vertexCount * 3];
		int vertexIndex = 0;

		for (Geometry geometry : geometries) {
			for (Vertex v : geometry.getVertexTable().values()) {
				vertexArray[vertexIndex] = v.getX();
				vertexIndex++;
				vertexArray[vertexIndex] = v.getY();
				vertexIndex++;
				vertexArray[vertexIndex] = v.getZ();
				vertexIndex++;
			}
		}
		return vertexArray;
	}

	private List<Geometry> getAllBuildingGeometries() {
		ArrayList<Geometry> geometries = new ArrayList<>();

		Geometry geometry;
		// A missing geometry is skipped. If none exist, getVertices returns an empty array.
		if ((geometry = abstractBuilding.getGeometry()) != null) {
			geometries.add(geometry);
		}

		for (BuildingPart buildingPart : abstractBuilding.getChildren()) {
			if ((geometry = buildingPart.getGeometry()) != null) {
				geometries.add(geometry);
			}
		}
		return geometries;
	}
}
