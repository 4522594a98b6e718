/*
 * Holds one listing row: an Integer img_product, a title and a price. The price is a String kept
 * exactly as given, with no parsing. The constructor sets all three values, and the setters can
 * replace any of them.
 */
package com.pellavan.artit.model;

public class ListingModel {
    Integer img_product;

    public Integer getImg_product() {
        return img_product;
    }

    public void setImg_product(Integer img_product) {
        this.img_product = img_product;
    }

    public String getTxt_Title() {
        return txt_Title;
    }

    public void setTxt_Title(String txt_Title) {
        this.txt_Title = txt_Title;
    }

    public String getTxt_price() {
        return txt_price;
    }

    public void setTxt_price(String txt_price) {
        this.txt_price = txt_price;
    }

    String txt_Title;
    String txt_price;

    public ListingModel(Integer img_product, String txt_Title, String txt_price) {
        this.img_product = img_product;
        this.txt_Title = txt_Title;
        this.txt_price = txt_price;
    }
}
