package com.ch999.jiujibase.data;

/**
 * The city resolved for a position: the area, the GPS and default areas, the nearest store and
 * the text of the "switch to ..." prompt.
 */
public class LocationCity {
    private AreaBean area;
    private AreaBean gpsArea;
    private AreaBean defaultArea;
    private StoreInfo storeSimInfo;
    private String popUpStr;

    public AreaBean getArea() { return area; }
    public void setArea(AreaBean area) { this.area = area; }
    public AreaBean getGpsArea() { return gpsArea; }
    public void setGpsArea(AreaBean gpsArea) { this.gpsArea = gpsArea; }
    public AreaBean getDefaultArea() { return defaultArea; }
    public void setDefaultArea(AreaBean defaultArea) { this.defaultArea = defaultArea; }
    public StoreInfo getStoreSimInfo() { return storeSimInfo; }
    public void setStoreSimInfo(StoreInfo storeSimInfo) { this.storeSimInfo = storeSimInfo; }
    public String getPopUpStr() { return popUpStr; }
    public void setPopUpStr(String popUpStr) { this.popUpStr = popUpStr; }

    public static class AreaBean {
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int countyId;
        private String countyName;
        private String lat;
        private String lng;

        public int getProvinceId() { return provinceId; }
        public void setProvinceId(int provinceId) { this.provinceId = provinceId; }
        public String getProvinceName() { return provinceName; }
        public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
        public int getCityId() { return cityId; }
        public void setCityId(int cityId) { this.cityId = cityId; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public int getCountyId() { return countyId; }
        public void setCountyId(int countyId) { this.countyId = countyId; }
        public String getCountyName() { return countyName; }
        public void setCountyName(String countyName) { this.countyName = countyName; }
        public String getLat() { return lat; }
        public void setLat(String lat) { this.lat = lat; }
        public String getLng() { return lng; }
        public void setLng(String lng) { this.lng = lng; }
    }

    public static class StoreInfo {
        private String name;
        private String storeCode;
        private String storeTip;
        private String storeAddress;
        private String storeImg;
        private String cityName;
        private int cityId;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getStoreCode() { return storeCode; }
        public void setStoreCode(String storeCode) { this.storeCode = storeCode; }
        public String getStoreTip() { return storeTip; }
        public void setStoreTip(String storeTip) { this.storeTip = storeTip; }
        public String getStoreAddress() { return storeAddress; }
        public void setStoreAddress(String storeAddress) { this.storeAddress = storeAddress; }
        public String getStoreImg() { return storeImg; }
        public void setStoreImg(String storeImg) { this.storeImg = storeImg; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public int getCityId() { return cityId; }
        public void setCityId(int cityId) { this.cityId = cityId; }
    }
}
