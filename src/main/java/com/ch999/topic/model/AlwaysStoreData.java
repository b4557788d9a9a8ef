package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** A store the user bought from. */
public class AlwaysStoreData implements Serializable {
    private int id;
    private String name;
    private String address;
    private String phone;
    private List<String> service;
    private String serviceStr;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public List<String> getService() { return service; }
    public void setService(List<String> service) { this.service = service; }
    public String getServiceStr() { return serviceStr; }
    public void setServiceStr(String serviceStr) { this.serviceStr = serviceStr; }
}
