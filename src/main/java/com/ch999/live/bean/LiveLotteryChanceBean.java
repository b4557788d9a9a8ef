package com.ch999.live.bean;


/** The viewer's lottery chances (live/getLotteryChance). */
public class LiveLotteryChanceBean {
}
