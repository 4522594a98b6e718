/*
 * Defines the Realm row that PostDB.addItem creates, PostDB.getItems lists, PostDB.UpdateItem
 * reprices and PostDB.deleteItem removes, each change inside a write transaction.
 */
package com.pellavan.artit.database;

import io.realm.RealmObject;

/**
 * One art post in the local cart. post_key identifies it on the server; price is refreshed from
 * the server's answer through PostDB.UpdateItem.
 */
public class CartPost extends RealmObject {
    /**
     * This can be null. PostDB.addItem takes one more than the highest non-null value, so the
     * first post gets 1, and a cart holding 2 and 7 gives the next post 8.
     */
    private Integer sNo;
    /**
     * PostDB queries this field by the literal name post_key, so renaming it breaks repricing and
     * removal at run time. Nothing stops two rows from sharing a key, and UpdateItem and
     * deleteItem then act on all of them.
     */
    private String post_key;
    private String category;
    private String post_type;
    private String user_name;
    private String post_image;
    private String title;
    private String price;
    private String description;
    private String post_id;

    public Integer getSNo() {
        return sNo;
    }

    public void setSNo(Integer sNo) {
        this.sNo = sNo;
    }

    public String getPost_key() {
        return post_key;
    }

    public void setPost_key(String post_key) {
        this.post_key = post_key;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPost_image() {
        return post_image;
    }

    public void setPost_image(String post_image) {
        this.post_image = post_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }
}
