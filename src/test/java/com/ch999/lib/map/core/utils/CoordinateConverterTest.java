package com.ch999.lib.map.core.utils;

import static org.junit.Assert.assertEquals;

import com.ch999.lib.map.core.data.LatLng;

import org.junit.Test;

public class CoordinateConverterTest {
    @Test
    public void shiftsPositionsInChinaAndKeepsOthers() {
        // Central Beijing: the map system lies about 150 m north and 520 m east of the fix.
        LatLng beijing = CoordinateConverter.toLatLng(39.9087, 116.3975);
        assertEquals(39.9087 + 0.0014, beijing.getLatitude(), 0.0003);
        assertEquals(116.3975 + 0.0061, beijing.getLongitude(), 0.0003);

        LatLng paris = CoordinateConverter.toLatLng(48.8566, 2.3522);
        assertEquals(new LatLng(48.8566, 2.3522), paris);
    }
}
