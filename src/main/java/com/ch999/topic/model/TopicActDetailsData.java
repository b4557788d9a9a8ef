package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** A page of store activities (act=GetActList); the fields of an activity are this build's guess. */
public class TopicActDetailsData implements Serializable {
    private MoreproductBean moreproduct;

    public MoreproductBean getMoreproduct() { return moreproduct; }
    public void setMoreproduct(MoreproductBean moreproduct) { this.moreproduct = moreproduct; }

    public static class MoreproductBean implements Serializable {
        private List<ProductBean> product;

        public List<ProductBean> getProduct() { return product; }
        public void setProduct(List<ProductBean> product) { this.product = product; }
    }

    public static class ProductBean implements Serializable {
        private String title;
        private String link;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
    }
}
