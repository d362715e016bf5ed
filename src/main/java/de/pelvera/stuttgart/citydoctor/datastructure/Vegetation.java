/*
 * Represents a vegetation city object that carries a vegetation type and the citygml4j vegetation
 * object it came from. Its internal id comes from the vegetation id generator. Equality and
 * hashing extend the CityObject versions with the type.
 */
package de.pelvera.stuttgart.citydoctor.datastructure;

import de.pelvera.stuttgart.citydoctor.mapper.InternalIdGenerator;

import org.citygml4j.model.citygml.vegetation.AbstractVegetationObject;

/**
 * A vegetation object.
 * Only the two vegetation types solitary and plant cover are
 * supported.
 *
 */
public class Vegetation extends CityObject {
	
	public static enum VegetationType {
		SOLITARY,
		PLANT_COVER;
	}
	
	private VegetationType vegetationType;

	private AbstractVegetationObject citygmlVegetation;
	
	/**
	 * Calls this() first so that the generated id is set before the type is stored.
	 */
	public Vegetation(VegetationType type) {
		this();
		this.vegetationType = type;
	}
	
	/**
	 * Without an argument the type stays null, and that null is handled by toString, hashCode and
	 * equals.
	 */
	public Vegetation() {
		super.setInternalId(InternalIdGenerator.generateVegetationId());
	}

	public VegetationType getVegetationType() {
		return vegetationType;
	}

	public void setVegetationType(VegetationType vegetationType) {
		this.vegetationType = vegetationType;
	}

	public AbstractVegetationObject getCitygmlVegetation() {
		return citygmlVegetation;
	}

	public void setCitygmlVegetation(AbstractVegetationObject citygmlVegetation) {
		this.citygmlVegetation = citygmlVegetation;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Vegetation [vegetationType=");
		builder.append(vegetationType);
		builder.append(", internalId=");
		builder.append(this.getInternalId());
		builder.append(", gmlId=");
		builder.append(this.getGmlId());
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null type adds 0, so it hashes the same as the parent part alone.
		result = prime * result
				+ ((vegetationType == null) ? 0 : vegetationType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Identity is settled first. A false from the parent check ends the comparison before the
		// class and the type are compared.
		if (!super.equals(obj))
			return false;
		// An exact class comparison, rather than instanceof, keeps subclasses from being equal to
		// a plain Vegetation.
		if (getClass() != obj.getClass())
			return false;
		Vegetation other = (Vegetation) obj;
		if (vegetationType != other.vegetationType)
			return false;
		return true;
	}
}
