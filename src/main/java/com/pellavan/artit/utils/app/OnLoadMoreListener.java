/*
 * Callback interface with one method, onLoadMore, taking no arguments and returning nothing.
 */
package com.pellavan.artit.utils.app;

public interface OnLoadMoreListener
{
    void onLoadMore();
}
