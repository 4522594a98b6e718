/*
 * Holds the display values of one payment card: an Integer img_Bg plus strings for card number,
 * user name and expiry date, all stored as given without validation.
 */
package com.pellavan.artit.model;

public class PaymentModel {
    Integer img_Bg;

    public Integer getImg_Bg() {
        return img_Bg;
    }

    public void setImg_Bg(Integer img_Bg) {
        this.img_Bg = img_Bg;
    }

    public String getTxt_atmNo() {
        return txt_atmNo;
    }

    public void setTxt_atmNo(String txt_atmNo) {
        this.txt_atmNo = txt_atmNo;
    }

    public String getTxt_userName() {
        return txt_userName;
    }

    public void setTxt_userName(String txt_userName) {
        this.txt_userName = txt_userName;
    }

    public String getTxt_expireDate() {
        return txt_expireDate;
    }

    public void setTxt_expireDate(String txt_expireDate) {
        this.txt_expireDate = txt_expireDate;
    }

    String txt_atmNo;
    String txt_userName;
    String txt_expireDate;

    /**
     * The three strings must come in the order card number, user name, expiry date. Because they
     * share a type, a swap still compiles and fills the wrong fields.
     */
    public PaymentModel(Integer img_Bg, String txt_atmNo, String txt_userName, String txt_expireDate) {
        this.img_Bg = img_Bg;
        this.txt_atmNo = txt_atmNo;
        this.txt_userName = txt_userName;
        this.txt_expireDate = txt_expireDate;

    }
}
