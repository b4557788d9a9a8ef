package com.ch999.commonModel;

import java.util.List;

/** One node of the area tree (province, city, county) with its children. */
public class ProvinceData {
    private int id;
    private String name;
    private List<ProvinceData> children;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<ProvinceData> getChildren() { return children; }
    public void setChildren(List<ProvinceData> children) { this.children = children; }
}
