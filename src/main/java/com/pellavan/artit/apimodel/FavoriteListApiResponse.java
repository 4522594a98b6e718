package com.pellavan.artit.apimodel;

/**
 * Answer of the favorite list. Nothing reads more than the outcome in status and msg.
 */
public class FavoriteListApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
