package com.ch999.topic.model;

import java.io.Serializable;

/** The staff account read from a badge photo (WordIdentificat); the field names are this build's guess. */
public class OrcData implements Serializable {
    private String userName;
    private String name;
    private String area;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
}
