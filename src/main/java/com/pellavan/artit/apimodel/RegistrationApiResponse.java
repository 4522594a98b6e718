package com.pellavan.artit.apimodel;

/**
 * Answer of a registration: the new user's profile, flat on the answer itself, with the same
 * fields as a login's user_details entry.
 */
public class RegistrationApiResponse extends LoginApiResponse.User_detail {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
