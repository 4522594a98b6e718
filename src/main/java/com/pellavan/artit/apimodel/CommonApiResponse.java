package com.pellavan.artit.apimodel;

/**
 * Answer of the calls that report only an outcome (logout, posts, friends, likes, downloads,
 * shipment info, messages): status 200 on success, otherwise msg says why.
 */
public class CommonApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
