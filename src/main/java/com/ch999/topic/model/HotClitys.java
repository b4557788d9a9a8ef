package com.ch999.topic.model;

import com.ch999.commonModel.ProvinceData;

import java.io.Serializable;

/** A hot city of the city picker (area/hotArea/v1): an area like those of the area tree. */
public class HotClitys extends ProvinceData implements Serializable {
}
