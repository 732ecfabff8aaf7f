/*
 * Callbacks for the noMore, loadMore and hasMore states, each with or without a message string.
 */
package com.ixvafen.callme.dache.view.base;

public interface LoadMoreView extends BaseView {

    void noMore();

    void noMore(String msg);

    void loadMore();

    void loadMore(String msg);

    void hasMore();

    void hasMore(String msg);
}
