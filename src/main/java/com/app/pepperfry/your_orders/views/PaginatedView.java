package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.your_orders.base.BaseDataView;

/**
 * Data view with a loader and page count callbacks for paged lists.
 */
public interface PaginatedView<I> extends BaseDataView<I> {

    void showLoading();

    void hideLoading();

    void showPageCount(int pageCount);

    void onPageLoaded(int pageCount);

}
