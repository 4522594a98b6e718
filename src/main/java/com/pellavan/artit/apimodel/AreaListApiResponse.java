package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the area list. No member of an area is read.
 */
public class AreaListApiResponse {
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

    public static class Datum {
    }
}
