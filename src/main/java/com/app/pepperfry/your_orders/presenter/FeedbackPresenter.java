/*
 * Presenter for the feedback request's result: it hides the loading state and passes the server's
 * message to the view. Failures also hide loading before the base class handles them.
 */
package com.app.pepperfry.your_orders.presenter;

import com.app.pepperfry.common.mvp.MvpPresenter;
import com.app.pepperfry.common.network.NetworkResponse;
import com.app.pepperfry.your_orders.views.FeedbackView;

/** Sends the order feedback (FeedbackDialog posts through ApiClient) and reports the result. */
public final class FeedbackPresenter extends MvpPresenter<FeedbackView> {
    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        // With no view attached, the response and its message are dropped.
        if (!isViewAttached()) return;
        view.hideLoading();
        view.onFeedbackSubmitted(response.message);
    }

    @Override
    public void onRequestFailed(int resultCode, Throwable error, int statusCode, String message) {
        // Loading is hidden only for an attached view, but the base failure handling below runs
        // either way.
        if (isViewAttached()) view.hideLoading();
        super.onRequestFailed(resultCode, error, statusCode, message);
    }
}
