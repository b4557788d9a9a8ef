package com.ch999.order.model.bean;

public class InvoiceRiseData {
    private int id;
    private String name;
    private String kindName;
    private String creditCode;
    private boolean isdefaut;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public boolean isIsdefaut() {
        return isdefaut;
    }

    public void setIsdefaut(boolean isdefaut) {
        this.isdefaut = isdefaut;
    }
}

