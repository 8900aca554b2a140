package com.app.pepperfry.rating.views;

import com.app.pepperfry.common.mvp.MvpView;

/**
 * T is the MvpView type argument; E is the payload handed to showData.
 */
public interface RatingView<T, E> extends MvpView<T> {
    void showData(E ths);

    void showMessage(String message);
}
