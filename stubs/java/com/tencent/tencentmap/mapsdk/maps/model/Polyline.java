// Stand-in for the Tencent map SDK (native map engine, not runnable here): keeps state, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Polyline {
    public Polyline(PolylineOptions options) {
    }

    public void remove() {
    }
}
