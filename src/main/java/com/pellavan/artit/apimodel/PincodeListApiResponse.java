package com.pellavan.artit.apimodel;

/**
 * Answer of the pin code list. SessionManager stores it whole as Gson JSON and reads it back, so
 * it stays a plain Gson object.
 */
public class PincodeListApiResponse {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
