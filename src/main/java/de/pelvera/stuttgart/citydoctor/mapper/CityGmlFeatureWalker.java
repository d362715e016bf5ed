/*
 * Turns a citygml4j CityModel into this program's building, vegetation and land objects. Each
 * feature visit creates the matching object, hands it to FeatureMapper with the LOD range, keeps
 * it in one of three lists, and then counts it for progress. The member count set by
 * visit(CityModel) is the denominator for every later progress report, so a walk has to start at
 * the CityModel.
 */
package de.pelvera.stuttgart.citydoctor.mapper;

import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.datastructure.Land;
import de.pelvera.stuttgart.citydoctor.datastructure.Vegetation;
import de.pelvera.stuttgart.citydoctor.parsers.CityGMLParserImpl;
import de.pelvera.stuttgart.citydoctor.parsers.ProgressListener;

import java.util.ArrayList;
import java.util.List;

import org.citygml4j.model.citygml.core.CityModel;
import org.citygml4j.model.citygml.landuse.LandUse;
import org.citygml4j.model.citygml.vegetation.AbstractVegetationObject;
import org.citygml4j.model.citygml.vegetation.PlantCover;
import org.citygml4j.model.citygml.vegetation.SolitaryVegetationObject;
import org.citygml4j.util.walker.FeatureWalker;

/**
 * Walks a CityModel and maps its buildings, vegetation and land use objects with the parser's
 * LOD range. Progress is reported to the parser's listener after each mapped object, the share of
 * the city model's members done, and 1 when the walk ends.
 */
public class CityGmlFeatureWalker extends FeatureWalker {

	private final LodRange range;
	private final ProgressListener progressListener;
	private final List<Building> buildings = new ArrayList<Building>();
	private final List<Vegetation> vegetation = new ArrayList<Vegetation>();
	private final List<Land> landObjects = new ArrayList<Land>();
	private int memberCount;
	private int mappedCount;

	public CityGmlFeatureWalker(CityGMLParserImpl parser) {
		this.range = parser.getLodRange();
		this.progressListener = parser.getProgressListener();
	}

	@Override
	public void visit(CityModel cityModel) {
		// This is set before super.visit walks the members, because mapped() divides by it. With
		// zero members, mapped() never divides, since mappedCount is at least 1 and never below 0.
		memberCount = cityModel.getCityObjectMember().size();
		super.visit(cityModel);
		reportProgress(1);
	}

	@Override
	public void visit(org.citygml4j.model.citygml.building.Building cityGmlBuilding) {
		Building b = new Building();
		FeatureMapper.mapBuilding(b, cityGmlBuilding, range);
		buildings.add(b);
		mapped();
	}

	@Override
	public void visit(SolitaryVegetationObject solitaryVegetationObject) {
		FeatureMapper.mapVegetation(newVegetation(Vegetation.VegetationType.SOLITARY, solitaryVegetationObject),
				solitaryVegetationObject, range);
		mapped();
	}

	@Override
	public void visit(PlantCover plantCover) {
		FeatureMapper.mapVegetation(newVegetation(Vegetation.VegetationType.PLANT_COVER, plantCover), plantCover,
				range);
		mapped();
	}

	@Override
	public void visit(LandUse landUse) {
		Land l = new Land();
		FeatureMapper.mapLand(l, landUse, range);
		landObjects.add(l);
		mapped();
	}

	/**
	 * The vegetation object is stored in the list and given its source object before FeatureMapper
	 * maps it.
	 */
	private Vegetation newVegetation(Vegetation.VegetationType type, AbstractVegetationObject citygmlVegetation) {
		Vegetation v = new Vegetation(type);
		v.setCitygmlVegetation(citygmlVegetation);
		vegetation.add(v);
		return v;
	}

	private void mapped() {
		mappedCount++;
		// Partial reports stay below 1, so only visit(CityModel) reports completion. With 4
		// members, objects 1 to 3 report 0.25, 0.5 and 0.75, and the 4th and any later one report
		// nothing.
		if (mappedCount < memberCount) {
			reportProgress((float) mappedCount / memberCount);
		}
	}

	private void reportProgress(float progress) {
		// The parser may hold no listener, in which case the report is dropped.
		if (progressListener != null) {
			progressListener.updateProgress(progress);
		}
	}

	/**
	 * The walk fills this list, so it is complete only after visit(CityModel) returns.
	 */
	public List<Building> getBuildings() {
		return buildings;
	}

	public List<Vegetation> getVegetation() {
		return vegetation;
	}

	public List<Land> getLandObjects() {
		return landObjects;
	}
}
