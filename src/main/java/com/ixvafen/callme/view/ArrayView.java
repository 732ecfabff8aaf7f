package com.ixvafen.callme.view;

import java.util.List;

/**
 * A screen that shows a paged list.
 */
public interface ArrayView<M> extends BaseView {
    /**
     * Adds one loaded page; num is the total count the server reports.
     */
    void addNews(List<M> list, int num);

    void loadData();

    void showProgress();

    void hideProgress();
}
