/*
 * Callbacks telling a view of success, refresh or load-more for a type string, or of failure with
 * a message.
 */
package com.ixvafen.callme.dache.view;

import com.ixvafen.callme.dache.view.base.BaseView;

public interface ReView extends BaseView {
    void success(String type);
    void refresh(String type);
    void loadMore(String type);
    void failed(String Msg);
}
