package com.ixvafen.callme.view;

/**
 * The list of upgrade requests to review: success(userId) after one was decided.
 */
public interface UpgradeView<M> extends ArrayView<M> {
    void success(String userId);
}
