/*
 * Gson fills the outcome and the orders as the list screen shows them: number, display time, item
 * count, total and status, all kept as text.
 */
package com.pellavan.artit.apimodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the user's order list.
 */
public class OrderListApiResponse {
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

    /**
     * An order; orderId opens its details (sent as order_id).
     */
    public static class Datum {
        /**
         * Only this field needs a name mapping, because the JSON key order_id differs from the
         * field name; every other key matches its field.
         */
        @SerializedName("order_id")
        String orderId;
        String orderNo;
        String displayTime;
        String itemCount;
        String totalPrice;
        String status;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getItemCount() {
            return itemCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getStatus() {
            return status;
        }
    }
}
