package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of a content page request: data holds the page's HTML, the first entry is shown.
 */
public class CMSApiResponse {
    int status;
    String msg;
    List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
