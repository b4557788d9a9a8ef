package com.ch999.live.bean;


/** Viewer and like counts (live/getOnlineCount, live/thumbsUp); the screen shows the likes. */
public class LiveOnlineCount {
    public int goodCount;
}
