package com.ch999.util;

/**
 * A snapshot of the stored user, city and location values (see BaseInfo).
 */
public class BaseData {
    private String userId = "";
    private String signTicket = "";
    private String authorization = "";
    private String nikeName = "";
    private String UUID = "";
    private String userMobile = "";
    private int pid;
    private String pname = "";
    private int zid;
    private String zname = "";
    private int cityId;
    private String cityName = "";
    private boolean hasShop;
    private double lat;
    private double lng;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSignTicket() { return signTicket; }
    public void setSignTicket(String signTicket) { this.signTicket = signTicket; }
    public String getAuthorization() { return authorization; }
    public void setAuthorization(String authorization) { this.authorization = authorization; }
    public String getNikeName() { return nikeName; }
    public void setNikeName(String nikeName) { this.nikeName = nikeName; }
    public String getUserMobile() { return userMobile; }
    public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
    public String getUUID() { return UUID; }
    public void setUUID(String UUID) { this.UUID = UUID; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public String getPname() { return pname; }
    public void setPname(String pname) { this.pname = pname; }
    public int getZid() { return zid; }
    public void setZid(int zid) { this.zid = zid; }
    public String getZname() { return zname; }
    public void setZname(String zname) { this.zname = zname; }
    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public boolean isHasShop() { return hasShop; }
    public void setHasShop(boolean hasShop) { this.hasShop = hasShop; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }

    public double getLatitude() { return lat; }
    public double getLongitude() { return lng; }
    public String getLatStr() { return String.valueOf(lat); }
    public String getLngStr() { return String.valueOf(lng); }
    /** "lat,lng" */
    public String getLatLngStr() { return lat + "," + lng; }
    /** "lng,lat" */
    public String getLngLatStr() { return lng + "," + lat; }
}
