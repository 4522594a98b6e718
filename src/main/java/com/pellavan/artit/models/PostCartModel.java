package com.pellavan.artit.models;

import java.util.ArrayList;

/**
 * Request body of checkout and checkout confirmation, sent as JSON with the keys user_key,
 * address_key, use_reward ("1" or "0") and post.
 */
public class PostCartModel {
    private String user_key;
    private String address_key;
    private String use_reward;
    private ArrayList<PostCartItemModel> post;

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public void setAddress_key(String address_key) {
        this.address_key = address_key;
    }

    public void setUse_reward(String use_reward) {
        this.use_reward = use_reward;
    }

    public void setPost(ArrayList<PostCartItemModel> post) {
        this.post = post;
    }
}
