package com.ch999.live.bean;


/** One quick question configured for the stream (liveQuestionConfig/getFromApp). */
public class LiveQuestionBean {
    public String content;
}
