package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.your_orders.base.BaseDataView;

/**
 * Like PaginatedView but without showPageCount. It reports loaded pages only.
 */
public interface LoadableListView<I> extends BaseDataView<I> {

    void showLoading();

    void hideLoading();

    void onPageLoaded(int pageCount);

}
