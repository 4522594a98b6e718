package com.pellavan.artit.model;

import java.util.List;

/**
 * Answer of a page of users (the friend search, the friends, the friend requests) and the number of
 * pages in totalPages.
 */
public class SearchFriendListApiResponse {
    int status;
    String msg;
    List<Datum> data;
    String totalPages;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getTotalPages() {
        return totalPages;
    }

    /**
     * A user with the state of a friend request between them and the session user ("1" or "0").
     */
    public static class Datum {
        String userKey;
        String name;
        String image;
        String displayTime;
        String requestSent;
        String requestReceived;

        public String getUserKey() {
            return userKey;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getRequestSent() {
            return requestSent;
        }

        public String getRequestReceived() {
            return requestReceived;
        }
    }
}
