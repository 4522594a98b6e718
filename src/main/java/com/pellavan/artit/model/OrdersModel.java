/*
 * Carries the display values of one order: an Integer img_bg and five strings for order number,
 * date-time, way, item count and dollar amount. The count and the amount are also stored as
 * Strings, exactly as given, with no parsing or checks.
 */
package com.pellavan.artit.model;

public class OrdersModel {
    Integer img_bg;

    public Integer getImg_bg() {
        return img_bg;
    }

    public void setImg_bg(Integer img_bg) {
        this.img_bg = img_bg;
    }

    public String getTxt_orderNo() {
        return txt_orderNo;
    }

    public void setTxt_orderNo(String txt_orderNo) {
        this.txt_orderNo = txt_orderNo;
    }

    public String getTxt_date_time() {
        return txt_date_time;
    }

    public void setTxt_date_time(String txt_date_time) {
        this.txt_date_time = txt_date_time;
    }

    public String getTxt_way() {
        return txt_way;
    }

    public void setTxt_way(String txt_way) {
        this.txt_way = txt_way;
    }

    public String getTxt_item_count() {
        return txt_item_count;
    }

    public void setTxt_item_count(String txt_item_count) {
        this.txt_item_count = txt_item_count;
    }

    public String getTxt_dollar() {
        return txt_dollar;
    }

    public void setTxt_dollar(String txt_dollar) {
        this.txt_dollar = txt_dollar;
    }

    String txt_orderNo;
    String txt_date_time;
    String txt_way;
    String txt_item_count;
    String txt_dollar;

    /**
     * Parameters follow the field order: img_bg first, then txt_orderNo, txt_date_time, txt_way,
     * txt_item_count and txt_dollar. All five strings share one type, so two swapped arguments
     * still compile and land in the wrong fields.
     */
    public OrdersModel(Integer img_bg, String txt_orderNo, String txt_date_time, String txt_way, String txt_item_count, String txt_dollar) {
        this.img_bg = img_bg;
        this.txt_orderNo = txt_orderNo;
        this.txt_date_time = txt_date_time;
        this.txt_way = txt_way;
        this.txt_item_count = txt_item_count;
        this.txt_dollar = txt_dollar;

    }
}
