package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** Parking of a store (area/getShopParkingInfo). */
public class ParkingInfoNew implements Serializable {
    private List<ParkingInfoBean> parkingInfo;

    public List<ParkingInfoBean> getParkingInfo() { return parkingInfo; }
    public void setParkingInfo(List<ParkingInfoBean> parkingInfo) { this.parkingInfo = parkingInfo; }

    public static class ParkingInfoBean implements Serializable {
        private String parkingName;
        private String parkingPrice;
        private String feature;
        private String detail;
        private String latitude;
        private String longitude;
        private boolean recommend;

        public String getParkingName() { return parkingName; }
        public void setParkingName(String parkingName) { this.parkingName = parkingName; }
        public String getParkingPrice() { return parkingPrice; }
        public void setParkingPrice(String parkingPrice) { this.parkingPrice = parkingPrice; }
        public String getFeature() { return feature; }
        public void setFeature(String feature) { this.feature = feature; }
        public String getDetail() { return detail; }
        public void setDetail(String detail) { this.detail = detail; }
        public String getLatitude() { return latitude; }
        public void setLatitude(String latitude) { this.latitude = latitude; }
        public String getLongitude() { return longitude; }
        public void setLongitude(String longitude) { this.longitude = longitude; }
        public boolean isRecommend() { return recommend; }
        public void setRecommend(boolean recommend) { this.recommend = recommend; }
    }
}
