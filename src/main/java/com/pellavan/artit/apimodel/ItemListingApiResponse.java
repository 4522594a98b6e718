/*
 * Gson reads data as a list of the shared product type, so each entry also carries its units and
 * favorite entries.
 */
package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the product list of a category.
 */
public class ItemListingApiResponse {
    int status;
    String msg;
    List<HomePageApiResponse.Popular_product> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomePageApiResponse.Popular_product> getData() {
        return data;
    }
}
