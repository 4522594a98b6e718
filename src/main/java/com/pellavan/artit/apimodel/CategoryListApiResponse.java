/*
 * Gson fills the outcome and the list of categories, each with an id, a key and a name, from JSON
 * keys that match the field names exactly.
 */
package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of the category list.
 */
public class CategoryListApiResponse {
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

    /**
     * Read-only once parsed: no setters exist.
     */
    public static class Datum {
        String categoryId;
        String categoryKey;
        String category;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryKey() {
            return categoryKey;
        }

        public String getCategory() {
            return category;
        }
    }
}
