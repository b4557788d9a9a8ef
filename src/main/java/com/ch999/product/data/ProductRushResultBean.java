package com.ch999.product.data;

/** The outcome of a flash-sale attempt (rush/getRushResult). */
public class ProductRushResultBean {
    /** The id of the queued rush record, to poll with. */
    private String recordId;

    public String getRecordId() { return recordId; }
}
