// Stand-in for com.razorpay.PaymentData (billing, not rebuilt): the details of a payment, of which
// the app reads none.
package com.razorpay;

public class PaymentData {
}
