package com.ch999.statistics;

/** One name/value parameter of a page record. */
public class ParaData {
    private final String name;
    private final String value;

    public ParaData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
