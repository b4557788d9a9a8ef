package com.ch999.live.bean;


/** Viewer and like counts (live/getOnlineCount, live/thumbsUp). */
public class LiveOnlineCount {
}
