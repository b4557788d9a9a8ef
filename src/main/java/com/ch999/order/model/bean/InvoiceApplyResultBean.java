package com.ch999.order.model.bean;

/** The answer to an invoice application, with the server's message attached by InvoicePresenter. */
public class InvoiceApplyResultBean {
    private String myMsgInfo;

    public String getMyMsgInfo() {
        return myMsgInfo;
    }

    public void setMyMsgInfo(String myMsgInfo) {
        this.myMsgInfo = myMsgInfo;
    }
}
