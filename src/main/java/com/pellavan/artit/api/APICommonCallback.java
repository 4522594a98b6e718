/*
 * Defines a listener contract: success delivers any object, failure a message.
 */
package com.pellavan.artit.api;

public class APICommonCallback {
    private Listener listener;

    public interface Listener {
        void onSuccess(Object object);
        void onFailure(String message);
    }
}
