package com.ch999.order.model.bean;

/** The user's default invoice title (getDefaultInvoice/v2), answered in the form of a title. */
public class InvoiceRiseDefaultData extends InvoiceRiseData {
}
