package com.pellavan.artit.apimodel;

/**
 * Answer of adding, editing and deleting an address and of changing the password: the outcome in
 * status and msg only.
 */
public class AddAddressApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
