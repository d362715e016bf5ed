package de.pelvera.stuttgart.citydoctor.datastructure;

import de.pelvera.stuttgart.citydoctor.mapper.InternalIdGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of all objects of the city model: ids, geometry and the attributes mapped from the file.
 */
public abstract class CityObject {

	/** internal object id */
	private int internalId = InternalIdGenerator.generateCityObjectId();

	/** foreign id (if available) */
	private String gmlId;

	private Geometry geometry;

	/** attribute values by name */
	private Map<String, Object> attributes = new HashMap<String, Object>();

	public int getInternalId() {
		return internalId;
	}

	public void setInternalId(int internalId) {
		this.internalId = internalId;
	}

	public String getGmlId() {
		return gmlId;
	}

	public void setGmlId(String gmlId) {
		this.gmlId = gmlId;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

	/**
	 * Sets an attribute, such as a String, Integer or Double value, replacing one of the same
	 * name.
	 */
	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/**
	 * Returns the value of the named attribute, or null if it is not set.
	 */
	public Object getAttribute(String name) {
		return attributes.get(name);
	}
}
