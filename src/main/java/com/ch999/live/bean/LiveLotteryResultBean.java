package com.ch999.live.bean;


/** The result of a lottery draw (lottery/lottery): the prize's name. */
public class LiveLotteryResultBean {
    public String name;
}
