package com.ch999.product.data;

import java.util.ArrayList;
import java.util.List;

/** The introduction of a product (cc/products/detailIntroduction). */
public class ProductDetailDetailEntity {
    private List<ParamsBean> params = new ArrayList<>();
    private String afterSale;

    /** The parameter groups of the param page. */
    public List<ParamsBean> getParams() { return params; }
    /** The after-sales content of the service page: a page URL, or HTML. */
    public String getAfterSale() { return afterSale; }

    /** A group of parameters under its title (untitled groups are drawn with a line). */
    public static class ParamsBean {
        private String title;
        private List<ParameterBean> arguments = new ArrayList<>();

        public String getTitle() { return title; }
        public List<ParameterBean> getArguments() { return arguments; }

        /** One parameter; link, when set, opens its explanation. */
        public static class ParameterBean {
            private String key = "";
            private String value = "";
            private String link = "";

            public String getKey() { return key; }
            public String getValue() { return value; }
            public String getLink() { return link; }
        }
    }
}
