package com.ixvafen.callme.view;

import com.ixvafen.callme.beans.DynamicBean;

/**
 * The moments list: success(post) after a post changed (liked, commented), and a short message.
 */
public interface PengYouQuanView<M> extends ArrayView<M> {
    void success(DynamicBean bean);

    void toast(String msg);

    /**
     * Redraws the row of one post.
     */
    void updateThis(int position);
}
