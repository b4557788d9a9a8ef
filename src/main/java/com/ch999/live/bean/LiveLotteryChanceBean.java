package com.ch999.live.bean;


/** The viewer's lottery chances (live/getLotteryChance): how many, and the batch and type a draw sends. */
public class LiveLotteryChanceBean {
    public int count;
    public String batch;
    public String type;
}
