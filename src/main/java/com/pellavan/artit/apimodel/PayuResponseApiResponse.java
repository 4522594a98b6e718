package com.pellavan.artit.apimodel;

/**
 * Answer of the PayU hash request. Nothing reads more than the outcome in status and msg.
 */
public class PayuResponseApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
