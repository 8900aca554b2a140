package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.common.mvp.MvpView;

/**
 * Marker view for the feedback screen. It adds nothing to MvpView.
 */
public interface FeedbackView extends MvpView {

}
