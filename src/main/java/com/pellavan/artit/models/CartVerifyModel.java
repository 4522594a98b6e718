package com.pellavan.artit.models;

import java.util.ArrayList;

/**
 * Request body of the cart price check, sent as JSON: {"user_key": ..., "post": [{"post_key": ...}]}.
 */
public class CartVerifyModel {
    private String user_key;
    private ArrayList<CartItemVerifyModel> post;

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public void setPost(ArrayList<CartItemVerifyModel> post) {
        this.post = post;
    }
}
