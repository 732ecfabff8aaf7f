package com.ixvafen.callme.view;

/**
 * A screen that shows one loaded entity.
 */
public interface EntityView<M> extends BaseView {
    void model(M m);
}
