package com.ch999.topic.model;

import java.io.Serializable;

/** A search hit of the store finder: an address found on the map (tx_map/query) or a store name. */
public class SearchCityBean implements Serializable {
    private String title;
    private String address;
    private boolean store;
    private LocationBean location;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    /** True for a store name, false for an address. */
    public boolean isStore() { return store; }
    public void setStore(boolean store) { this.store = store; }
    public LocationBean getLocation() { return location; }
    public void setLocation(LocationBean location) { this.location = location; }

    public static class LocationBean implements Serializable {
        private String lat;
        private String lng;

        public String getLat() { return lat; }
        public void setLat(String lat) { this.lat = lat; }
        public String getLng() { return lng; }
        public void setLng(String lng) { this.lng = lng; }
    }
}
