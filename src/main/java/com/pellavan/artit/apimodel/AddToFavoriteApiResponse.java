package com.pellavan.artit.apimodel;

/**
 * Answer of adding a product to the favorites and of removing it: the outcome in status and msg.
 */
public class AddToFavoriteApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
