package com.ch999.topic.model;

import java.io.Serializable;

/** A pickup point of a city (cityService/store act=pickupStore). */
public class TopicZtdData implements Serializable {
    private int id;
    private String name;
    private String address;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
