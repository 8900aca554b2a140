package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.common.mvp.MvpView;

/** A view that is handed the loaded payload of type T. */
public interface BaseDataView<T> extends MvpView<T> {
    void showData(T data);
}
