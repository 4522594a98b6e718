package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of a profile update: the stored profile in data, of which the first entry is read. It has
 * the shape of a login's user_details.
 */
public class UpdateProfileApiResponse {
    int status;
    String msg;
    List<LoginApiResponse.User_detail> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<LoginApiResponse.User_detail> getData() {
        return data;
    }
}
