package com.pellavan.artit.models;

/**
 * One post of CartVerifyModel, sent as {"post_key": ...}.
 */
public class CartItemVerifyModel {
    private String post_key;

    public CartItemVerifyModel(String post_key) {
        this.post_key = post_key;
    }
}
