package com.ch999.live.bean;


/** One notice on the stream's board (liveBoard/getLiveBoardList). */
public class LiveNoticeBean {
    public String content;
}
