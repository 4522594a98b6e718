package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the cart check: the current price of each post in the cart.
 */
public class PostVerifyApiResponse {
    int status;
    String msg;
    List<Datum> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        String postKey;
        String price;

        public String getPostKey() {
            return postKey;
        }

        public String getPrice() {
            return price;
        }
    }
}
