package com.ixvafen.callme.view;

/**
 * The achievements list with its summary entity.
 */
public interface AchievementView<M> extends ArrayView<M> {
    void model(M m);
}
