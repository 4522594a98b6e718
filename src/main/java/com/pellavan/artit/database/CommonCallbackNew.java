package com.pellavan.artit.database;

public class CommonCallbackNew {

    /**
     * Told once a local database change has been committed, or that it failed.
     */
    public interface Listener {
        void onSuccess();
        void onFailure();
    }
}
