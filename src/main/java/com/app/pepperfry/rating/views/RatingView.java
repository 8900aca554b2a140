package com.app.pepperfry.rating.views;

import com.app.pepperfry.common.mvp.MvpView;

/**
 * The rating dialog: showRatingData gets the widget texts (a RatingData2).
 */
public interface RatingView extends MvpView<Object> {
    void showRatingData(Object ths);

    /** Shows the thank-you step with the texts a sent rating returned. */
    void showPostRating(Object result);

    void showMessage2(String message);

    void showMessage(String message);
}
