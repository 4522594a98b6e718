package com.pellavan.artit.apimodel;

/**
 * Answer of a placed order: the payment key, the order's unique id and the payment order to pay.
 */
public class CheckoutConfirmApiResponse {
    int status;
    String msg;
    String razor_pay_id;
    String unique_id;
    Payment_response payment_response;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getRazor_pay_id() {
        return razor_pay_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public Payment_response getPayment_response() {
        return payment_response;
    }

    /**
     * The payment order: its id and the amount in the currency's smallest unit.
     */
    public static class Payment_response {
        String id;
        Integer amount;

        public String getId() {
            return id;
        }

        public Integer getAmount() {
            return amount;
        }
    }
}
