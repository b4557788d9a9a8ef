package com.ch999.cart.model;

/**
 * The confirm page's order as it is submitted: OrderApi.submitOrder sends every field as a form
 * field of the same name.
 */
public class CommitOrderEntity {
    public String id;
    public String type;
    public String distribution;
    public String address;
    public String store;
    public int pay;
    public int splitOrder;
    public String appointArriveTime;
    public String appointToShopTime;
    public String appointToShopPhone;
    public String appointToShopName;
    public String backup;
    public String coupon;
    public double integral;
    public int integralUse;
    public String pririlixCorn;
    public String balance;
    public String verify;
    public String stockPosition;
    public String payPwd;
    public String ch999_id;
    public boolean selectFastSend;
    public String actualFee;
    public boolean selectRecover;
    public boolean useMemberInterest;
    public boolean selectStreetPickUp;
}
