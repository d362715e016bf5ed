<?xml version="1.0" encoding="UTF-8"?>
<core:CityModel xmlns:core="http://www.opengis.net/citygml/2.0" xmlns:bldg="http://www.opengis.net/citygml/building/2.0" xmlns:veg="http://www.opengis.net/citygml/vegetation/2.0" xmlns:luse="http://www.opengis.net/citygml/landuse/2.0" xmlns:gen="http://www.opengis.net/citygml/generics/2.0" xmlns:gml="http://www.opengis.net/gml" xmlns:xlink="http://www.w3.org/1999/xlink">
<core:cityObjectMember>
<bldg:Building gml:id="CUBE">
<gen:stringAttribute name="owner"><gen:value>city</gen:value></gen:stringAttribute>
<gen:intAttribute name="flats"><gen:value>4</gen:value></gen:intAttribute>
<gen:doubleAttribute name="slope"><gen:value>2.5</gen:value></gen:doubleAttribute>
<gen:dateAttribute name="surveyed"><gen:value>2020-05-04</gen:value></gen:dateAttribute>
<bldg:function>1000</bldg:function>
<bldg:yearOfConstruction>1990</bldg:yearOfConstruction>
<bldg:measuredHeight uom="m">10</bldg:measuredHeight>
<bldg:storeysAboveGround>3</bldg:storeysAboveGround>
<bldg:lod2Solid><gml:Solid><gml:exterior><gml:CompositeSurface>
	<gml:surfaceMember xlink:href="#GND"/>
	<gml:surfaceMember xlink:href="#ROOF"/>
	<gml:surfaceMember xlink:href="#WALL_S"/>
	<gml:surfaceMember xlink:href="#WALL_E"/>
	<gml:surfaceMember xlink:href="#WALL_N"/>
	<gml:surfaceMember xlink:href="#WALL_W"/>
</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod2Solid>
<bldg:outerBuildingInstallation><bldg:BuildingInstallation gml:id="CHIMNEY"><bldg:lod2Geometry><gml:Solid><gml:exterior><gml:CompositeSurface>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>10 4 0 10 6 0 12 6 0 12 4 0 10 4 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>10 4 2 12 4 2 12 6 2 10 6 2 10 4 2</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>10 4 0 12 4 0 12 4 2 10 4 2 10 4 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>12 4 0 12 6 0 12 6 2 12 4 2 12 4 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>12 6 0 10 6 0 10 6 2 12 6 2 12 6 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>10 6 0 10 4 0 10 4 2 10 6 2 10 6 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod2Geometry></bldg:BuildingInstallation></bldg:outerBuildingInstallation>
<bldg:boundedBy><bldg:GroundSurface gml:id="GND_S"><bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon gml:id="GND"><gml:exterior><gml:LinearRing><gml:posList>0 0 0 0 10 0 10 10 0 10 0 0 0 0 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface></bldg:GroundSurface></bldg:boundedBy>
<bldg:boundedBy><bldg:RoofSurface gml:id="ROOF_S"><bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon gml:id="ROOF"><gml:exterior><gml:LinearRing><gml:posList>0 0 10 10 0 10 10 10 10 0 10 10 0 0 10</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface></bldg:RoofSurface></bldg:boundedBy>
<bldg:boundedBy><bldg:WallSurface gml:id="WALL_S_S"><bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon gml:id="WALL_S"><gml:exterior><gml:LinearRing><gml:posList>0 0 0 10 0 0 10 0 10 0 0 10 0 0 0</gml:posList></gml:LinearRing></gml:exterior><gml:interior><gml:LinearRing><gml:posList>4 0 4 4 0 6 6 0 6 6 0 4 4 0 4</gml:posList></gml:LinearRing></gml:interior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface></bldg:WallSurface></bldg:boundedBy>
<bldg:boundedBy><bldg:WallSurface gml:id="WALL_E_S"><bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon gml:id="WALL_E"><gml:exterior><gml:LinearRing><gml:posList>10 0 0 10 10 0 10 10 10 10 0 10 10 0 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface></bldg:WallSurface></bldg:boundedBy>
<bldg:boundedBy><bldg:WallSurface gml:id="WALL_N_S"><bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon gml:id="WALL_N"><gml:exterior><gml:LinearRing><gml:posList>10 10 0 0 10 0 0 10 10 10 10 10 10 10 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface></bldg:WallSurface></bldg:boundedBy>
<bldg:boundedBy><bldg:WallSurface gml:id="WALL_W_S"><bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon gml:id="WALL_W"><gml:exterior><gml:LinearRing><gml:posList>0 10 0 0 0 0 0 0 10 0 10 10 0 10 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface></bldg:WallSurface></bldg:boundedBy>
<bldg:consistsOfBuildingPart><bldg:BuildingPart gml:id="TOP"><bldg:lod2Solid><gml:Solid><gml:exterior><gml:CompositeSurface>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>0 0 10 0 10 10 10 10 10 10 0 10 0 0 10</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>0 0 15 10 0 15 10 10 15 0 10 15 0 0 15</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>0 0 10 10 0 10 10 0 15 0 0 15 0 0 10</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>10 0 10 10 10 10 10 10 15 10 0 15 10 0 10</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>10 10 10 0 10 10 0 10 15 10 10 15 10 10 10</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>0 10 10 0 0 10 0 0 15 0 10 15 0 10 10</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod2Solid></bldg:BuildingPart></bldg:consistsOfBuildingPart>
</bldg:Building>
</core:cityObjectMember>
<core:cityObjectMember><bldg:Building><bldg:lod1Solid><gml:Solid><gml:exterior><gml:CompositeSurface>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>20 0 0 20 10 0 30 10 0 30 0 0 20 0 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>20 0 6 30 0 6 30 10 6 20 10 6 20 0 6</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>20 0 0 30 0 0 30 0 6 20 0 6 20 0 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>30 0 0 30 10 0 30 10 6 30 0 6 30 0 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>30 10 0 20 10 0 20 10 6 30 10 6 30 10 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
	<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>20 10 0 20 0 0 20 0 6 20 10 6 20 10 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod1Solid></bldg:Building></core:cityObjectMember>
<core:cityObjectMember><veg:SolitaryVegetationObject gml:id="TREE"><veg:lod2Geometry><gml:MultiSurface><gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>40 0 0 41 0 0 41 0 5 40 0 5 40 0 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></veg:lod2Geometry></veg:SolitaryVegetationObject></core:cityObjectMember>
<core:cityObjectMember><veg:PlantCover gml:id="MEADOW"><veg:lod1MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>50 0 0 60 0 0 60 10 0 50 10 0 50 0 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></veg:lod1MultiSurface></veg:PlantCover></core:cityObjectMember>
<core:cityObjectMember><luse:LandUse gml:id="PARCEL"><luse:lod1MultiSurface><gml:MultiSurface><gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>0 -20 0 30 -20 0 30 -5 0 0 -5 0 0 -20 0</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember></gml:MultiSurface></luse:lod1MultiSurface></luse:LandUse></core:cityObjectMember>
</core:CityModel>
