package com.ch999.imjiuji.realm.object;

/**
 * A product card sent in chat: the product's ppid (the server's uqId once stored), link, picture,
 * name, price and type.
 */
public class IMProductDataBean {
    private int ppid;
    private int uqId;
    private String link;
    private String imagePath;
    private String name;
    private double price;
    private String productType;

    public int getPpid() {
        return ppid;
    }

    public void setPpid(int ppid) {
        this.ppid = ppid;
    }

    public int getUqId() {
        return uqId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
