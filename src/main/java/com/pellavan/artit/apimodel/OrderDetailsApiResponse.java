/*
 * Gson fills the outcome and a list of orders. Each order carries its address, contact mobile,
 * total, status, expected date, time slot and ordered items. All amounts, quantities and dates
 * stay strings, so any arithmetic or date parsing is left to whatever reads them.
 */
package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of an order's details: one entry in data.
 */
public class OrderDetailsApiResponse {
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
     * An order with its items in details. expected_date reads "yyyy-MM-dd hh:mm:ss".
     */
    public static class Datum {
        /**
         * Stays null when the answer omits the key, since Gson leaves missing fields unset.
         */
        List<Detail> details;
        String orderNo;
        String address;
        String mobile;
        String total_price;
        String status;
        String expected_date;
        String time_slot;

        public List<Detail> getDetails() {
            return details;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getStatus() {
            return status;
        }

        public String getExpected_date() {
            return expected_date;
        }

        public String getTime_slot() {
            return time_slot;
        }
    }

    /**
     * An item of an order: price is the line's total for qty, offer the offer price (0 for none).
     */
    public static class Detail {
        String product_name;
        String volume;
        /**
         * qty and price are text. Because price is the line total, a qty of "2" with a price of
         * "300" means 150 per unit.
         */
        String qty;
        String price;
        /**
         * Holds "0" when there is no offer, so the field is present but is not an offer price.
         */
        String offer;
        String image;

        public String getProduct_name() {
            return product_name;
        }

        public String getVolume() {
            return volume;
        }

        public String getQty() {
            return qty;
        }

        public String getPrice() {
            return price;
        }

        public String getOffer() {
            return offer;
        }

        public String getImage() {
            return image;
        }
    }
}
