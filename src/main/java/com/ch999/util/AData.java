package com.ch999.util;

import java.io.Serializable;

/**
 * A staff account read from a badge: bound to the user through member/binding/staff.
 */
public class AData implements Serializable {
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
