package com.ch999.live.bean;


/** One advertising picture of the stream (liveAdvertiseConfig/list). */
public class LiveAdvPictureBean {
    public String imagePath;
}
