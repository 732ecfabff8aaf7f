/*
 * A single callback that passes a BaseView a boolean refresh flag.
 */
package com.ixvafen.callme.dache.view.base;

public interface SwipeRefreshView extends BaseView {

    void refresh(boolean isRefresh);

}
