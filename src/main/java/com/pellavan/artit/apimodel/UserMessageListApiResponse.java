package com.pellavan.artit.apimodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a page of the user's messages and the number of pages in totalPages.
 */
public class UserMessageListApiResponse {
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
     * A message about an event concerning the user; isRead is "1" once it has been read.
     */
    public static class Datum {
        @SerializedName("message_key")
        String messageKey;
        String name;
        String image;
        String message;
        String displayTime;
        String isRead;

        public String getMessageKey() {
            return messageKey;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return message;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getIsRead() {
            return isRead;
        }
    }
}
