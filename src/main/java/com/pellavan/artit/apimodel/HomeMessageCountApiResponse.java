package com.pellavan.artit.apimodel;

/**
 * Answer of the unread message count that the home screen's bell shows.
 */
public class HomeMessageCountApiResponse {
    int status;
    String msg;
    String count;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }
}
