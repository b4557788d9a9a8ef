package com.ch999.topic.model;

import com.ch999.commonModel.ProvinceData;

import java.io.Serializable;

/** A top area of the city picker (ProductSearch.aspx act=newGetTopArea): an area like those of the area tree. */
public class TopicCityData extends ProvinceData implements Serializable {
}
