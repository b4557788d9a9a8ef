package com.ch999.topic.model;

import java.io.Serializable;

/** A category of store activities (act=GetActCategory); the field names are this build's guess. */
public class ActData implements Serializable {
    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
