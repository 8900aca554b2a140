package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.common.mvp.MvpView;

/**
 * View of the feedback screen: MvpView plus the submitted result.
 */
public interface FeedbackView extends MvpView {
    void onFeedbackSubmitted(Object result);
}
