package com.gardevex.mylib.ottoBusProvider;

/**
 * An event on the bus: an action number with a text and an object. Callers name the action
 * also "code" or "type", the text also "flag", and the object also "data" or "payload"; each
 * such name reads the one value.
 */
public class BusEvent {
    private int action;
    private String content;
    private Object object;

    public BusEvent() {
    }

    public BusEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getCode() {
        return action;
    }

    public void setCode(int code) {
        this.action = code;
    }

    public int getType() {
        return action;
    }

    public void setType(int type) {
        this.action = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getData() {
        return object;
    }

    public void setData(Object data) {
        this.object = data;
    }

    public Object getPayload() {
        return object;
    }

    public void setPayload(Object payload) {
        this.object = payload;
    }

    public String getFlag() {
        return content;
    }

    public void setFlag(String flag) {
        this.content = flag;
    }
}
