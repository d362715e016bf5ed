package de.pelvera.stuttgart.citydoctor.datastructure;

/**
 * A land use object.
 */
public class Land extends CityObject {
}
