<?xml version="1.0" encoding="UTF-8"?>
<core:CityModel xmlns:core="http://www.opengis.net/citygml/2.0" xmlns:bldg="http://www.opengis.net/citygml/building/2.0">
<core:cityObjectMember><bldg:Building><bldg:measuredHeight uom="m">5</bldg:measuredHeight><bldg:function>1000</bldg:function></bldg:Building></core:cityObjectMember>
</core:CityModel>
