/*
 * Holds one order's details as parsed from the server: Datum describes the order and its shipment,
 * and details lists its posts in the same PostListApiResponse.Datum shape as the feed, so that
 * class's order fields apply here too. No member has a setter, so every value comes only from the
 * parsed answer.
 */
package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the details of a sale or purchase: one entry in data.
 */
public class SalesPurchaseDetailsApiResponse {
    int status;
    String msg;
    /**
     * Null when the answer carries no data key, and it may also be empty, so reading its first
     * entry needs both cases checked.
     */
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
     * An order with its posts in details, the other party (name, mobile), the shipment and its photos.
     * status is the order's state as a label (e.g. "On the way", "Rejected").
     */
    public static class Datum {
        List<PostListApiResponse.Datum> details;
        String orderNo;
        String displayTime;
        String name;
        String mobile;
        String address;
        /**
         * The price stays the string the server sent, so any arithmetic on it must parse it first.
         */
        String totalPrice;
        String status;
        String shipping_company;
        String airway_billno;
        String airway_image;
        String parcel_image;
        /**
         * The show_ flags are strings, not booleans, and each is read apart from its message text.
         */
        String show_rejected_message;
        String rejected_message;
        String show_refunded_message;
        String refunded_message;

        public List<PostListApiResponse.Datum> getDetails() {
            return details;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getStatus() {
            return status;
        }

        public String getShipping_company() {
            return shipping_company;
        }

        public String getAirway_billno() {
            return airway_billno;
        }

        public String getAirway_image() {
            return airway_image;
        }

        public String getParcel_image() {
            return parcel_image;
        }

        public String getShow_rejected_message() {
            return show_rejected_message;
        }

        public String getRejected_message() {
            return rejected_message;
        }

        public String getShow_refunded_message() {
            return show_refunded_message;
        }

        public String getRefunded_message() {
            return refunded_message;
        }
    }
}
