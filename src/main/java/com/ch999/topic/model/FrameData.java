package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** The data plans for a phone number (act=GetFlowInfo); the field names are this build's guess. */
public class FrameData implements Serializable {
    private List<FlowBean> list;

    public List<FlowBean> getList() { return list; }
    public void setList(List<FlowBean> list) { this.list = list; }

    public static class FlowBean implements Serializable {
        private String flow;
        private String price;

        public String getFlow() { return flow; }
        public void setFlow(String flow) { this.flow = flow; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
