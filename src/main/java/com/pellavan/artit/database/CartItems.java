/*
 * Defines the Realm row that CartDB.addItem creates and fills inside its write transaction, and
 * that CartDB.getItems returns as a live result. Most fields have only setters; sNo alone can be
 * read back.
 */
package com.pellavan.artit.database;

import io.realm.RealmObject;

/**
 * One product in the local shop cart. sNo is the running number given when the row is added;
 * prices and quantity are kept as the strings the server sent.
 */
public class CartItems extends RealmObject {
    /**
     * This is an Integer, so it can be null, and CartDB.addItem skips null rows when it looks for
     * the highest number. With rows numbered 1 and 4, the next row gets 5, so a gap below the
     * highest number is never filled.
     */
    private Integer sNo;
    private String pname;
    private String pprice;
    private String offerprice;
    private String psdesc;
    private String unit;
    private String id;
    private String quantity;
    private String pimg;
    private String offer;
    private String volume;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;

    public Integer getSNo() {
        return sNo;
    }

    /**
     * On a managed row this must run inside a Realm write transaction, as it does in
     * CartDB.addItem.
     */
    public void setSNo(Integer sNo) {
        this.sNo = sNo;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPprice(String pprice) {
        this.pprice = pprice;
    }

    public void setOfferprice(String offerprice) {
        this.offerprice = offerprice;
    }

    public void setPsdesc(String psdesc) {
        this.psdesc = psdesc;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPimg(String pimg) {
        this.pimg = pimg;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }
}
