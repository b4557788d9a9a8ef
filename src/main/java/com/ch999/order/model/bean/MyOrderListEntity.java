package com.ch999.order.model.bean;

public class MyOrderListEntity {
}
