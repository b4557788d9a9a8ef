package com.ch999.live.bean;


/** The result of a lottery draw (lottery/lottery). */
public class LiveLotteryResultBean {
}
