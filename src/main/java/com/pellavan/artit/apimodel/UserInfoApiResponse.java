/*
 * Holds the profile counters parsed from the server, which are read from the single Datum in data.
 */
package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the profile counts: one entry in data with the user's numbers of friends, requests,
 * likes, posts, downloads, sales and purchases.
 */
public class UserInfoApiResponse {
    int status;
    String msg;
    /**
     * Null when the answer carries no data key.
     */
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
        /**
         * The counts are ints, so a key missing from the answer leaves 0 rather than null. A value
         * that is not numeric makes the parse of the whole answer fail.
         */
        int friendCount;
        int friendRequestCount;
        int postLikeCount;
        int postCount;
        int postDownloadCount;
        int salesCount;
        int purchaseCount;

        public int getFriendCount() {
            return friendCount;
        }

        public int getFriendRequestCount() {
            return friendRequestCount;
        }

        public int getPostLikeCount() {
            return postLikeCount;
        }

        public int getPostCount() {
            return postCount;
        }

        public int getPostDownloadCount() {
            return postDownloadCount;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public int getPurchaseCount() {
            return purchaseCount;
        }
    }
}
