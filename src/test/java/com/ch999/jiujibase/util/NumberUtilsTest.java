package com.ch999.jiujibase.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {
    @Test
    public void formatsPricesWithoutTrailingZeros() {
        assertEquals("16.3", NumberUtils.INSTANCE.formatNumber("16.300"));
        assertEquals("5", NumberUtils.INSTANCE.formatNumber("5.0"));
        assertEquals("abc", NumberUtils.INSTANCE.formatNumber("abc"));
        assertEquals("", NumberUtils.INSTANCE.formatNumber(null));
    }
}
