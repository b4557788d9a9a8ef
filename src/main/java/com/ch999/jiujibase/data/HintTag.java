package com.ch999.jiujibase.data;

import java.io.Serializable;

/** A small text tag shown on a product or entry; type picks its style. */
public class HintTag implements Serializable {
    private String text;
    private int type;
    private String suffix;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /** Text shown after the count, e.g. a unit. */
    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
}
