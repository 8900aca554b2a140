package com.app.pepperfry.common.mvp;

import com.app.pepperfry.R;

/**
 * A view driven by an {@link MvpPresenter}. Every call has a default, so each view implements
 * only what it shows; the loader, toast and message variants fall back on the basic ones.
 */
public interface MvpView<T> extends BaseView {
    default void showProgress() { }
    default void hideProgress() { }
    default void showLoader() { showProgress(); }
    default void hideLoader() { hideProgress(); }
    default void showLoading() { showProgress(); }
    default void hideLoading() { hideProgress(); }
    default void showToastRes(int messageRes) { }
    default void showToast(int messageRes) { showToastRes(messageRes); }
    default void showSnackbar(String message) { }
    default void showSnackbarRes(int messageRes) { }
    default void showMessage(String message) { showSnackbar(message); }
    default void showRequestLimitMessage(String message) { showMessage(message); }
    default void showNetworkError() { showSnackbarRes(R.string.something_went_wrong); }
    default void showNoInternet() { showNetworkError(); }
}
