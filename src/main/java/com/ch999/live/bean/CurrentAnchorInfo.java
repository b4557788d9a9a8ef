package com.ch999.live.bean;


/** The host currently on air (live/getLiveHost). */
public class CurrentAnchorInfo {
}
