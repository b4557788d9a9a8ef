package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a floor (an ad picture, a product or a link) as the floor holders bind it. Text
 * fields missing from the JSON read as "".
 */
public class CommonProductBean {
    private String id = "";
    private String title = "";
    private String description = "";
    private String imagePath = "";
    private String imageSize = "";
    private String link = "";
    private String price = "";
    private String priceText = "";
    private String unit = "";
    private String hint = "";
    private String sellingPoint = "";
    private String promotionTagImg = "";
    private String bgColor = "";
    private int type;
    private List<CommonProductBean> product;

    public CommonProductBean() {
    }

    /** A null object gives an empty bean. */
    public CommonProductBean(JSONObject json) {
        if (json == null) {
            return;
        }
        id = json.optString("id");
        title = json.optString("title");
        description = json.optString("description");
        imagePath = json.optString("imagePath");
        imageSize = json.optString("imageSize");
        link = json.optString("link");
        price = json.optString("price");
        priceText = json.optString("priceText");
        unit = json.optString("unit");
        hint = json.optString("hint");
        sellingPoint = json.optString("sellingPoint");
        promotionTagImg = json.optString("promotionTagImg");
        bgColor = json.optString("bgColor");
        type = json.optInt("type");
        if (json.has("product")) {
            product = getList(json.optJSONArray("product"));
        }
    }

    /** One bean per element; a missing array gives an empty list. */
    public static List<CommonProductBean> getList(JSONArray array) {
        List<CommonProductBean> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(new CommonProductBean(array.optJSONObject(i)));
            }
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getLink() {
        return link;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getHint() {
        return hint;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public String getPromotionTagImg() {
        return promotionTagImg;
    }

    public void setPromotionTagImg(String promotionTagImg) {
        this.promotionTagImg = promotionTagImg;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getType() {
        return type;
    }

    public List<CommonProductBean> getProduct() {
        return product;
    }

    public String getPriceText() {
        return priceText;
    }
}
