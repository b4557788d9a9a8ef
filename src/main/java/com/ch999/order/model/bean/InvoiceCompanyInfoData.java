package com.ch999.order.model.bean;

/** A company found by name (comanyInfo/v1) with its tax number. */
public class InvoiceCompanyInfoData {
    private String name;
    private String creditCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }
}
