package com.ch999.jiujibase.data;

/** A store in a pick list (StoryInfoEntity). */
public class StoreBean {
    private int id;
    private String name;
    private String address;
    private String distance;
    private String openTime;
    private int status;
    private String statusText;
    private String tag;
    private int kind1;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getOpenTime() { return openTime; }
    public void setOpenTime(String openTime) { this.openTime = openTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getStatusText() { return statusText; }
    public void setStatusText(String statusText) { this.statusText = statusText; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getKind1() { return kind1; }
    public void setKind1(int kind1) { this.kind1 = kind1; }
}
