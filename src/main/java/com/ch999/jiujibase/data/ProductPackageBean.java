package com.ch999.jiujibase.data;

import java.util.ArrayList;
import java.util.List;

/** A recommended package of the product detail: its goods, their total and the saving. */
public class ProductPackageBean {
    private int id;
    private String name;
    private String tag;
    private String originalPrice;
    private String reducedPrice;
    private List<ProductNewPackageBean.GoodsBean> goodsList;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getTag() { return tag; }
    public String getOriginalPrice() { return originalPrice; }
    public String getReducedPrice() { return reducedPrice; }
    public List<ProductNewPackageBean.GoodsBean> getGoodsList() { return goodsList; }

    /** The ppids of the goods, in order. */
    public List<String> getGoodsPPidList() {
        List<String> ppids = new ArrayList<>();
        if (goodsList != null) {
            for (ProductNewPackageBean.GoodsBean goods : goodsList) ppids.add(String.valueOf(goods.getPpid()));
        }
        return ppids;
    }
}
