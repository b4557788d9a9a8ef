package com.gardevex.mylib.utils;

/**
 * A location result: coordinates, the locate type (-1 = failed) and an error code (0 = none).
 * Callers read the coordinates also as lat/lng and the type also as locType or status; each
 * pair is one value.
 */
public class DynamicsEvent {
    private double latitude;
    private double longitude;
    private int locateType;
    private int errorCode;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    public int getLocateType() {
        return locateType;
    }

    public void setLocateType(int locateType) {
        this.locateType = locateType;
    }

    public int getLocType() {
        return locateType;
    }

    public int getStatus() {
        return locateType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return longitude + "," + latitude;
    }
}
