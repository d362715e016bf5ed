/*
 * Converts citygml4j features (buildings with their parts, boundary surfaces and installations;
 * solitary vegetation and plant cover; land use) into the program's own city object model. Each
 * object first receives its GML id and generic attributes. It then gets at most one geometry,
 * filled through a GeometryMapper by trying LOD2 before LOD1 within the given LodRange, and that
 * geometry is attached only if it ended up with polygons. For buildings one mapper is handed from
 * the building geometry to its boundary surfaces and then to its installations, so their polygons
 * collect in a single geometry. Afterwards cleanupBuilding records which boundary surfaces no
 * polygon refers to.
 */
package de.pelvera.stuttgart.citydoctor.mapper;

import de.pelvera.stuttgart.citydoctor.datastructure.AbstractBuilding;
import de.pelvera.stuttgart.citydoctor.datastructure.BoundarySurface;
import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingInstallation;
import de.pelvera.stuttgart.citydoctor.datastructure.BuildingPart;
import de.pelvera.stuttgart.citydoctor.datastructure.CityObject;
import de.pelvera.stuttgart.citydoctor.datastructure.Geometry;
import de.pelvera.stuttgart.citydoctor.datastructure.IndependentPolygon;
import de.pelvera.stuttgart.citydoctor.datastructure.Land;
import de.pelvera.stuttgart.citydoctor.datastructure.Polygon;
import de.pelvera.stuttgart.citydoctor.datastructure.Vegetation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.citygml4j.model.citygml.building.AbstractBoundarySurface;
import org.citygml4j.model.citygml.building.BoundarySurfaceProperty;
import org.citygml4j.model.citygml.building.BuildingInstallationProperty;
import org.citygml4j.model.citygml.building.BuildingPartProperty;
import org.citygml4j.model.citygml.core.AbstractCityObject;
import org.citygml4j.model.citygml.generics.AbstractGenericAttribute;
import org.citygml4j.model.citygml.generics.DoubleAttribute;
import org.citygml4j.model.citygml.generics.IntAttribute;
import org.citygml4j.model.citygml.generics.StringAttribute;
import org.citygml4j.model.citygml.landuse.LandUse;
import org.citygml4j.model.citygml.vegetation.PlantCover;
import org.citygml4j.model.citygml.vegetation.SolitaryVegetationObject;
import org.citygml4j.model.gml.base.AbstractGML;

/**
 * Static-only utility: apart from the logger, it keeps no state between calls, and everything it
 * builds is written into the objects passed in.
 */
public class FeatureMapper {
	/**
	 * Prefix of the fine-level message logged when a mapped geometry turns out to have no
	 * polygons.
	 */
	private static final String IGNORING_EMPTY_GEOMETRY = "Ignoring empty geometry in ";
	private static final Logger LOGGER = Logger.getLogger(FeatureMapper.class.getName());

	private FeatureMapper() {
		// Hide public constructor
	}

	/**
	 * Maps the building's attributes and geometry, then maps each building part into its own
	 * BuildingPart with its own mapper, so a part's polygons never enter the building's geometry.
	 */
	public static void mapBuilding(
	        Building b,
            org.citygml4j.model.citygml.building.Building cityGmlBuilding,
            LodRange range) {
		mapAbstractBuilding(b, cityGmlBuilding, range);
		b.setCityGmlBuilding(cityGmlBuilding);
		if (cityGmlBuilding.isSetConsistsOfBuildingPart()) {
			for (BuildingPartProperty bpProp : cityGmlBuilding
			        .getConsistsOfBuildingPart()) {
				// A part property with no inline building part is skipped and adds nothing to b.
				if (bpProp.isSetBuildingPart()) {
					BuildingPart bp = new BuildingPart();
					mapBuildingPart(b, bp, bpProp.getBuildingPart(),
					        range);
					b.addBuildingPart(bp);
				}
			}
		}
	}

	public static void mapVegetation(
	        Vegetation v,
            SolitaryVegetationObject solitaryVegetationObject,
            LodRange range) {
		// The id and attributes are copied before the geometry, so even an object without usable
		// geometry keeps its id and attributes.
		mapCityObject(v, solitaryVegetationObject);
		GeometryMapper geometryMapper = mapGeometry(v, solitaryVegetationObject,
		        range);
		// Null means neither an in-range LOD2 nor an in-range LOD1 geometry was set; the object is
		// left without geometry and nothing is logged.
		if (geometryMapper == null) {
			return;
		}
		finishGeometry(v, geometryMapper);
	}

	public static void mapVegetation(Vegetation veg, PlantCover plantCover, LodRange range) {
		// Same flow as for solitary vegetation, but plant cover is read through its LOD2/LOD1
		// multi-surfaces.
		mapCityObject(veg, plantCover);
		GeometryMapper geometryMapper = mapGeometry(veg, plantCover,
		        range);
		if (geometryMapper == null) {
			return;
		}
		finishGeometry(veg, geometryMapper);
	}

	public static void mapLand(Land l, LandUse landUse, LodRange range) {
		mapCityObject(l, landUse);
		GeometryMapper geometryMapper = mapGeometry(l, landUse, range);
		if (geometryMapper == null) {
			return;
		}
		finishGeometry(l, geometryMapper);
	}

	/**
	 * Shared last step: the mapper completes its geometry, which is attached only if its polygon
	 * table is non-empty. Otherwise co keeps whatever geometry it had, and for buildings
	 * cleanupBuilding may synthesize one from the surfaces.
	 */
	private static void finishGeometry(CityObject co,
	        GeometryMapper geometryMapper) {
		geometryMapper.finishGeometry();
		Geometry geom = geometryMapper.getGeometry();
		if (geom.getPolygonTable().isEmpty()) {
            // just empty template
			LOGGER.fine(IGNORING_EMPTY_GEOMETRY + co.getGmlId());
		} else {
			co.setGeometry(geom);
		}
	}

	/**
	 * LOD2 wins: if the range covers both LODs and both are set, only LOD2 is mapped. If the range
	 * covers only LOD1, or LOD2 is not set, the LOD1 multi-surface is used.
	 */
	private static GeometryMapper mapGeometry(Land l, LandUse landUse, LodRange range) {
		Geometry geom;
		GeometryMapper mapper;
		if (range.isLodInRange(Geometry.LOD.LOD2)
		        && landUse.isSetLod2MultiSurface()) {
			geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.MULTISURFACE, l);
			mapper = new GeometryMapper(geom);
			mapper.map(landUse.getLod2MultiSurface());
			return mapper;
		} else if (range.isLodInRange(Geometry.LOD.LOD1)
		        && landUse.isSetLod1MultiSurface()) {
			geom = new Geometry(Geometry.LOD.LOD1, Geometry.GeometryType.MULTISURFACE, l);
			mapper = new GeometryMapper(geom);
			mapper.map(landUse.getLod1MultiSurface());
			return mapper;
		}
		return null;
	}

	private static GeometryMapper mapGeometry(Vegetation v, PlantCover plantCover,
	        LodRange range) {
		Geometry geom;
		GeometryMapper mapper;
		// Same LOD2-before-LOD1 choice as for land use, always producing a MULTISURFACE geometry
		// owned by v.
		if (range.isLodInRange(Geometry.LOD.LOD2)
				&& plantCover.isSetLod2MultiSurface()) {
				geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.MULTISURFACE, v);
				mapper = new GeometryMapper(geom);
				mapper.map(plantCover.getLod2MultiSurface());
				return mapper;
			} else if (range.isLodInRange(Geometry.LOD.LOD1)
					&& plantCover.isSetLod1MultiSurface()) {
				geom = new Geometry(Geometry.LOD.LOD1, Geometry.GeometryType.MULTISURFACE, v);
				mapper = new GeometryMapper(geom);
				mapper.map(plantCover.getLod1MultiSurface());
				return mapper;
		} 
		return null;
	}

	private static void mapBuildingPart(
	        Building b,
            BuildingPart bp,
            org.citygml4j.model.citygml.building.BuildingPart cityGmlBp,
            LodRange range) {
		// The part goes through the same attribute, geometry and cleanup steps as a whole
		// building; only the parent link differs.
		mapAbstractBuilding(bp, cityGmlBp, range);
		bp.setCitygmlBuildingPart(cityGmlBp);
		bp.setParent(b);
	}

	private static void mapAbstractBuilding(AbstractBuilding ab,
	        org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding,
	        LodRange range) {
		// The simple attributes come first and cannot affect the geometry steps that follow.
		mapCityObject(ab, cityGmlBuilding);
		mapClass(ab, cityGmlBuilding);
		mapFunction(ab, cityGmlBuilding);
		mapUsage(ab, cityGmlBuilding);
		mapYearOfConstruction(ab, cityGmlBuilding);
		mapYearOfDemolition(ab, cityGmlBuilding);
		mapRoofType(ab, cityGmlBuilding);
		mapMeasuredHeight(ab, cityGmlBuilding);
		mapStoreysAboveGround(ab, cityGmlBuilding);
		mapStoreysBelowGround(ab, cityGmlBuilding);
		// The order here matters. The building's own geometry fixes the mapper's LOD first, so a
		// LOD1 building makes the surface and installation steps skip their LOD2 geometry. If the
		// building has no own geometry but has in-range LOD2 wall surfaces, the first surface
		// creates a LOD2 MULTISURFACE mapper that later surfaces and installations add to.
		GeometryMapper geometryMapper = mapGeometry(ab, cityGmlBuilding, range);
		geometryMapper = mapBoundarySurfaces(ab, cityGmlBuilding, geometryMapper, range);
		geometryMapper = mapBuildingInstallations(ab, cityGmlBuilding, geometryMapper, range);
		// Null is only reached when the building has no in-range geometry, no in-range LOD2
		// surface geometry and no in-range LOD2 installation geometry.
		if (geometryMapper == null) {
			// no geometry - not created anywhere
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "Found Building " + ab.getGmlId()
						+ " with no geometry in lod range");
			}
			return;
		}
		finishGeometry(ab, geometryMapper);
		// Must run after finishGeometry, which leaves the geometry unset when the mapped result
		// was empty; cleanupBuilding checks for that.
		cleanupBuilding(ab);
	}

	/**
	 * Reconciles the building's geometry with its boundary surfaces. If no geometry was attached,
	 * it builds one from the independent polygons of the building's and installations' surfaces
	 * and gives up if that is empty too. It then gathers the surfaces that polygons point to,
	 * records every listed surface outside that set as unused, and replaces the building's surface
	 * list with that set.
	 */
	private static void cleanupBuilding(AbstractBuilding ab) {
		List<BoundarySurface> surfaceList;
		if(ab.getGeometry() == null){
			// no native geometry found, but there were surfaces with geometry
			// synthesize
			Geometry geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.MULTISURFACE, ab);
			surfaceList = ab.getBoundarySurfaceList();
			addBoundarySurfaceGeometryToGeometry(geom, surfaceList);
			for(BuildingInstallation bis: ab.getOuterBuildingInstList()){
				surfaceList = bis.getBoundarySurfaceList();
				addBoundarySurfaceGeometryToGeometry(geom, surfaceList);
			}
			if(geom.getPolygonTable().isEmpty()){
				// just empty template
				return;
			}
			ab.setGeometry(geom);
		}
		// A set, so a surface shared by many polygons is counted once; the list made from it at
		// the end has no defined order.
		Set<BoundarySurface> surfaces = new HashSet<>();
		for(Polygon p : ab.getGeometry().getPolygonTable().values()){
			if(p.isSetPartOfSurface()){
				surfaces.add(p.getPartOfSurface());
			}
		}
		// The old list is read here, before it is replaced below, so surfaces no polygon refers to
		// are still seen and recorded.
		surfaceList = ab.getBoundarySurfaceList();
		filterUnusedBoundarySurfaces(ab, surfaces, surfaceList);
		for(BuildingInstallation bis: ab.getOuterBuildingInstList()){
			surfaceList = bis.getBoundarySurfaceList();
			filterUnusedBoundarySurfaces(ab, surfaces, surfaceList);
		}
		// Installation surfaces that polygons point to also end up in the building's own surface
		// list, besides staying on their installation.
		ab.setBoundarySurfaceList(new ArrayList<>(surfaces));
	}

	/**
	 * Only records surfaces as unused on ab; surfaceList itself is not changed.
	 */
	private static void filterUnusedBoundarySurfaces(AbstractBuilding ab,
			Set<BoundarySurface> surfaces, List<BoundarySurface> surfaceList) {
		for(BoundarySurface bs: surfaceList){
			if(!surfaces.contains(bs)){
				ab.addUnusedBoundarySurface(bs);
			}
		}
	}

	private static void addBoundarySurfaceGeometryToGeometry(Geometry geom,
			List<BoundarySurface> surfaceList) {
		for(BoundarySurface bs: surfaceList){
			for(IndependentPolygon indPoly: bs.getIndependentPolygons()){
				// Keyed by the polygon's internal id, so a polygon seen twice overwrites its
				// earlier entry instead of being added again.
				geom.getPolygonTable().put(indPoly.getPolygon().getInternalId(), indPoly.getPolygon());
				geom.getVertexTable().putAll(indPoly.getVertices());
			}
		}
	}

	/**
	 * Each set surface is added to ab even when its geometry was skipped, for example because it
	 * is out of range or the building is LOD1.
	 */
	private static GeometryMapper mapBoundarySurfaces(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding,
            GeometryMapper geometryMapper, LodRange range) {
		// map boundedBySurfaces (also to geometry)
		if (cityGmlBuilding.isSetBoundedBySurface()) {
			for (BoundarySurfaceProperty bsp : cityGmlBuilding
			        .getBoundedBySurface()) {
				if (bsp.isSetBoundarySurface()) {
					BoundarySurface bs = new BoundarySurface();
					geometryMapper = mapBoundarySurface(ab, bs, bsp
					        .getBoundarySurface(), geometryMapper, range);
					// Returns the mapper the surfaces leave behind, which may be newly created by
					// the first LOD2 surface.
					ab.addBoundarySurface(bs);
				}
			}
		}
		return geometryMapper;
	}

	private static GeometryMapper mapBuildingInstallations(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding,
            GeometryMapper geometryMapper, LodRange range) {
		// map buildingInstallations
		if (cityGmlBuilding.isSetOuterBuildingInstallation()) {
			for (BuildingInstallationProperty bip : cityGmlBuilding
			        .getOuterBuildingInstallation()) {
				if (bip.isSetBuildingInstallation()) {
					BuildingInstallation bi = new BuildingInstallation();
					geometryMapper = mapBuildingInstallation(ab, bi, bip.getBuildingInstallation(),
					        geometryMapper, range);
					ab.addOuterBuildingInst(bi);
				}
			}
		}
		return geometryMapper;
	}

	/**
	 * Fills the surface's id, attributes, parent and type before its geometry, then lets the
	 * geometry step decide whether its polygons join the building's mapper.
	 */
	private static GeometryMapper mapBoundarySurface(AbstractBuilding ab,
            BoundarySurface bs,
            AbstractBoundarySurface gmlSurface,
            GeometryMapper geometryMapper,
            LodRange range) {
		mapCityObject(bs, gmlSurface);
		bs.setParent(ab);
		bs.setCitygmlBoundarySurface(gmlSurface);
		bs.setType(mapBoundarySurfaceType(gmlSurface));
		return mapGeometry(ab, bs, gmlSurface, geometryMapper, range);
	}

	private static GeometryMapper mapGeometry(AbstractBuilding ab,
            BoundarySurface bs,
            AbstractBoundarySurface gmlSurface,
            GeometryMapper geometryMapper,
            LodRange range) {
		// A LOD1 mapper is returned untouched, so LOD2 surface polygons never mix into a LOD1
		// building geometry.
		if(geometryMapper != null && geometryMapper.getLod() == Geometry.LOD.LOD1){
			/*
			 * building has a lod1 geometry, so ignore all lod2s
			 */
			return geometryMapper;
		}
		// With LOD2 in range and the surface's multi-surface set, the polygons go into the
		// existing mapper. That can be a LOD2 SOLID: a building with an LOD2 solid and LOD2 wall
		// surfaces gets both in one geometry.
		if (range.isLodInRange(Geometry.LOD.LOD2)
		        && gmlSurface.isSetLod2MultiSurface()) {
			if (geometryMapper == null) {
				// The geometry is owned by the building, not the surface, because all surface
				// polygons share the building's geometry.
				Geometry geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.MULTISURFACE, ab);
				geometryMapper = new GeometryMapper(geom);
			}
			// Only this path hands bs to the mapper with the polygons; cleanupBuilding later keeps
			// surfaces that polygons reach through getPartOfSurface.
			geometryMapper.map(gmlSurface.getLod2MultiSurface(), bs);
			return geometryMapper;
		}
		return geometryMapper;
	}

	/**
	 * Any CityGML class not listed below maps to UNDEFINED instead of failing.
	 */
	private static BoundarySurface.boundarySurfaceType mapBoundarySurfaceType(
	        AbstractBoundarySurface s) {
		switch (s.getCityGMLClass()) {
			case OUTER_BUILDING_CEILING_SURFACE :
				return BoundarySurface.boundarySurfaceType.OUTER_CEILING;
			case OUTER_BUILDING_FLOOR_SURFACE :
				return BoundarySurface.boundarySurfaceType.OUTER_FLOOR;
			case BUILDING_ROOF_SURFACE :
				return BoundarySurface.boundarySurfaceType.ROOF;
			case BUILDING_GROUND_SURFACE :
				return BoundarySurface.boundarySurfaceType.GROUND;
			case BUILDING_WALL_SURFACE :
				return BoundarySurface.boundarySurfaceType.WALL;
			case BUILDING_CLOSURE_SURFACE :
				return BoundarySurface.boundarySurfaceType.CLOSURE;
			default :
				return BoundarySurface.boundarySurfaceType.UNDEFINED;
		}
	}

	/**
	 * The installation's LOD2 geometry and its surfaces are mapped into the building's mapper, not
	 * into a geometry of the installation. Returns that mapper, which may be created here.
	 */
	private static GeometryMapper mapBuildingInstallation(AbstractBuilding ab,
            BuildingInstallation bi,
            org.citygml4j.model.citygml.building.BuildingInstallation buildingInstallation,
            GeometryMapper geometryMapper, LodRange range) {
		mapCityObject(bi, buildingInstallation);
		bi.setCitygmlBuildingInstallation(buildingInstallation);
		// The installation's own LOD2 geometry is mapped before its surfaces, so an installation
		// may create the shared mapper that its surfaces then add to.
		geometryMapper = mapGeometries(ab, buildingInstallation, geometryMapper, range);
		if (buildingInstallation.isSetBoundedBySurface()) {
			for (BoundarySurfaceProperty bsp : buildingInstallation
			        .getBoundedBySurface()) {
				if (bsp.isSetBoundarySurface()) {
					BoundarySurface bs = new BoundarySurface();
					geometryMapper = mapBoundarySurface(ab, bs, bsp.getBoundarySurface(),
					        geometryMapper, range);
					// The surfaces are stored on the installation, though their polygons went into
					// the building's mapper; cleanupBuilding walks both lists.
					bi.addBoundarySurface(bs);
				}
			}
		}
		return geometryMapper;
	}

	/**
	 * Like boundary surfaces, the installation's LOD2 geometry is not mixed into a LOD1 building
	 * geometry.
	 */
	private static GeometryMapper mapGeometries(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.BuildingInstallation buildingInstallation,
            GeometryMapper geometryMapper, LodRange range) {
		// All three must hold. With a LOD1 building mapper, a range without LOD2, or no LOD2
		// geometry on the installation, the mapper is returned unchanged.
		if ((geometryMapper == null || geometryMapper.getLod() != Geometry.LOD.LOD1)
		        && range.isLodInRange(Geometry.LOD.LOD2)
		        && buildingInstallation.isSetLod2Geometry()) {
			if (geometryMapper == null) {
				Geometry geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.MULTISURFACE, ab);
				geometryMapper = new GeometryMapper(geom);
			}
			geometryMapper.map(buildingInstallation.getLod2Geometry());
		}
		return geometryMapper;
	}


	/**
	 * Priority is LOD2 solid, LOD2 multi-surface, LOD1 solid, then LOD1 multi-surface, limited to
	 * LODs in range. For example, with a range of only LOD1 and a building that has an LOD2 solid
	 * and an LOD1 multi-surface, the result is a LOD1 MULTISURFACE mapper.
	 */
	private static GeometryMapper mapGeometry(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding,
            LodRange range) {
		Geometry geom;
		GeometryMapper mapper;
		if (range.isLodInRange(Geometry.LOD.LOD2)) {
			if (cityGmlBuilding.isSetLod2Solid()) {
				geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.SOLID, ab);
				mapper = new GeometryMapper(geom);
				mapper.map(cityGmlBuilding.getLod2Solid());
				return mapper;
			} else if (cityGmlBuilding.isSetLod2MultiSurface()) {
				geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.MULTISURFACE, ab);
				mapper = new GeometryMapper(geom);
				mapper.map(cityGmlBuilding.getLod2MultiSurface());
				return mapper;
			}
		}
		// Reached when LOD2 is out of range or the building has neither LOD2 geometry; surfaces
		// are not consulted here.
		if (range.isLodInRange(Geometry.LOD.LOD1)) {
			if (cityGmlBuilding.isSetLod1Solid()) {
				geom = new Geometry(Geometry.LOD.LOD1, Geometry.GeometryType.SOLID, ab);
				mapper = new GeometryMapper(geom);
				mapper.map(cityGmlBuilding.getLod1Solid());
				return mapper;
			} else if (cityGmlBuilding.isSetLod1MultiSurface()) {
				geom = new Geometry(Geometry.LOD.LOD1, Geometry.GeometryType.MULTISURFACE, ab);
				mapper = new GeometryMapper(geom);
				mapper.map(cityGmlBuilding.getLod1MultiSurface());
				return mapper;
			} 
		}
		return null;
	}


	/**
	 * The generic LOD geometry of the vegetation object is mapped, but the geometry is still typed
	 * MULTISURFACE.
	 */
	private static GeometryMapper mapGeometry(Vegetation v, SolitaryVegetationObject gmlVeg,
	        LodRange range) {
		Geometry geom;
		GeometryMapper mapper;
		if (range.isLodInRange(Geometry.LOD.LOD2)
		        && gmlVeg.isSetLod2Geometry()) {
			geom = new Geometry(Geometry.LOD.LOD2, Geometry.GeometryType.MULTISURFACE, v);
			mapper = new GeometryMapper(geom);
			mapper.map(gmlVeg.getLod2Geometry());
			return mapper;
		} else if (range.isLodInRange(Geometry.LOD.LOD1)
		        && gmlVeg.isSetLod1Geometry()) {
			geom = new Geometry(Geometry.LOD.LOD1, Geometry.GeometryType.MULTISURFACE, v);
			mapper = new GeometryMapper(geom);
			mapper.map(gmlVeg.getLod1Geometry());
			return mapper;
		}
		return null;
	}

	private static void mapStoreysBelowGround(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetStoreysBelowGround()) {
			// Attribute keys are fixed strings, and an attribute is stored only if the CityGML
			// value is set.
			ab.setAttribute("storeysBelowGround", cityGmlBuilding
			        .getStoreysBelowGround());
		}
	}

	private static void mapStoreysAboveGround(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetStoreysAboveGround()) {
			ab.setAttribute("storeysAboveGround", cityGmlBuilding
			        .getStoreysAboveGround());
		}
	}

	private static void mapMeasuredHeight(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetMeasuredHeight()) {
			// Only the numeric value is stored; the unit of measure is not copied.
			ab.setAttribute("measuredHeight", cityGmlBuilding
			        .getMeasuredHeight().getValue());
		}
	}

	private static void mapRoofType(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetRoofType()) {
			// The code value is stored without its code space.
			ab.setAttribute("roofType",
			        cityGmlBuilding.getRoofType().getValue());
		}
	}

	private static void mapYearOfDemolition(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetYearOfDemolition()) {
			// Only the year component of the date is kept.
			ab.setAttribute("yearOfDemolition", cityGmlBuilding
			        .getYearOfDemolition().getYear());
		}
	}

	private static void mapYearOfConstruction(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetYearOfConstruction()) {
			// As with demolition, only the year is stored.
			ab.setAttribute("yearOfConstruction", cityGmlBuilding
			        .getYearOfConstruction().getYear());
		}
	}

	private static void mapUsage(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetUsage()) {
			// Only the first usage entry is copied; any further entries are dropped.
			ab.setAttribute("usage", cityGmlBuilding.getUsage().get(0)
			        .getValue());
		}

	}

	private static void mapFunction(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetFunction()) {
			// Only the first function entry is copied, as with usage.
			ab.setAttribute("function", cityGmlBuilding.getFunction().get(0)
			        .getValue());
		}

	}

	private static void mapClass(AbstractBuilding ab,
            org.citygml4j.model.citygml.building.AbstractBuilding cityGmlBuilding) {
		if (cityGmlBuilding.isSetClazz()) {
			// Stored under the key "class" from the CityGML clazz property.
			ab.setAttribute("class", cityGmlBuilding.getClazz().getValue());
		}
	}

	private static void mapCityObject(CityObject co, AbstractCityObject gmlCo) {
		// The id is set before the attributes, so the id is already available for the warning
		// logged on an unsupported attribute.
		mapGmlObject(co, gmlCo);
		mapGenericAttributes(co, gmlCo);
	}

	/**
	 * Copies string, double and integer generic attributes under their own names; every other
	 * generic attribute type is logged as a warning and dropped.
	 */
	private static void mapGenericAttributes(CityObject co, AbstractCityObject gmlCo) {
		if (gmlCo.isSetGenericAttribute()) {
			for (AbstractGenericAttribute attr : gmlCo.getGenericAttribute()) {
				if (attr instanceof StringAttribute) {
					co.setAttribute(attr.getName(),
					        ((StringAttribute) attr).getValue());
				} else if (attr instanceof DoubleAttribute) {
					co.setAttribute(attr.getName(),
					        ((DoubleAttribute) attr).getValue());
				} else if (attr instanceof IntAttribute) {
					co.setAttribute(attr.getName(),
					        ((IntAttribute) attr).getValue());
				} else {
					// The level check avoids building the formatted message when warnings are not
					// logged.
					if (LOGGER.isLoggable(Level.WARNING)) {
						LOGGER
						        .warning(String
						                .format(
						                        "%s Attribute '%s' is ignored.",
						                        attr.getClass()
						                                .getSimpleName(),
						                        attr.getName()));
					}
				}
			}
		}
	}

	private static void mapGmlObject(CityObject co, AbstractGML gmlObject) {
		if (gmlObject.isSetId()) {
			co.setGmlId(gmlObject.getId());
		} else {
			// Objects without a GML id get one derived from their internal id; for internal id 42
			// this gives "generated_ID_42".
			co.setGmlId("generated_ID_" + co.getInternalId());
		}
	}
}
