package com.pellavan.artit.apimodel;

/**
 * Answer of an OTP request: the OTP the server issued for the mobile number.
 */
public class SendOTPApiResponse {
    int status;
    String msg;
    String otp;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getOtp() {
        return otp;
    }
}
