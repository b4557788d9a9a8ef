package com.ch999.order;

/**
 * The variable ids of the order module's data-binding layouts.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int orderListBindBean = 2;
}
