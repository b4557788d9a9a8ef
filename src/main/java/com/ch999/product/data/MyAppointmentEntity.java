package com.ch999.product.data;

/** One of the user's product bookings (products/myBooking). */
public class MyAppointmentEntity {
    private int id;
    private int ppid;
    private String productName;

    public int getId() { return id; }
    public int getPpid() { return ppid; }
    public String getProductName() { return productName; }
}
