package com.ch999.topic.model;

import java.io.Serializable;

/** A hot city of the city picker (area/hotArea/v1). */
public class HotClitys implements Serializable {
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
