package com.pellavan.artit.apimodel;

/**
 * Answer of setting a new password with the OTP: the outcome in status and msg.
 */
public class ForgotPasswordApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
