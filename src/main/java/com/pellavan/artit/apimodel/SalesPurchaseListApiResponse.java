package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of a page of the user's sales or purchases and the number of pages in totalPages.
 */
public class SalesPurchaseListApiResponse {
    int status;
    String msg;
    List<Datum> data;
    String totalPages;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getTotalPages() {
        return totalPages;
    }

    /**
     * An order; user_order_key opens its details.
     */
    public static class Datum {
        String user_order_key;
        String orderNo;
        String name;
        String displayTime;
        String totalPrice;

        public String getUser_order_key() {
            return user_order_key;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getName() {
            return name;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
