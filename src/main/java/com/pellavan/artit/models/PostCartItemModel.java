package com.pellavan.artit.models;

/**
 * One post of PostCartModel, sent as {"post_key": ..., "qty": ...}.
 */
public class PostCartItemModel {
    private String post_key;
    private String qty;

    public PostCartItemModel(String post_key, String qty) {
        this.post_key = post_key;
        this.qty = qty;
    }
}
