// Stand-in for com.razorpay.PaymentResultWithDataListener (billing, not rebuilt): the activity
// that opens Checkout hears the outcome here.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
