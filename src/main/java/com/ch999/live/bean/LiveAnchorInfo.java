package com.ch999.live.bean;


/** A live host (live/getLiveHostList, live/getLiveHostByStaffId); the screen shows the name. */
public class LiveAnchorInfo {
    public String name;
}
