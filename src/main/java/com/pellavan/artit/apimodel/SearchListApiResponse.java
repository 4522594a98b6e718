package com.pellavan.artit.apimodel;

/**
 * Answer of the product search. Nothing reads more than the outcome in status and msg.
 */
public class SearchListApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
