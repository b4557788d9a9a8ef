package com.ch999.finance.data;

import java.io.Serializable;

/** A partner shop near the user (ProductSearch.aspx act=loadlist). */
public class NearShopData implements Serializable {
    private String name;
    private String address;
    private String distance;

    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getDistance() { return distance; }
}
