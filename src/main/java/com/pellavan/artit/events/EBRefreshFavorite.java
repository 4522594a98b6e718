/*
 * Empty event class; FavoriteFragment subscribes to it through EventBus by class.
 */
package com.pellavan.artit.events;

public class EBRefreshFavorite {}
