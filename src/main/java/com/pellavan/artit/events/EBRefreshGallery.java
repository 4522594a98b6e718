/*
 * Refresh signal that carries the key of the category concerned.
 */
package com.pellavan.artit.events;

public class EBRefreshGallery {

    public String categoryKey;

    public EBRefreshGallery(String categoryKey) {
        this.categoryKey = categoryKey;
    }
}
