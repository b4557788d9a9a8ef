package com.ch999.live.bean;


/** The products sold in the stream (live/getLiveProduct). */
public class LiveProductListBean {
}
