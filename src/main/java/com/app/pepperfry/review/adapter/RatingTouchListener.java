/*
 * Touch handler for an unrated item's rating bar that opens the nps_rating screen with that item's
 * order ID paired under order_id when the finger lifts.
 */
package com.app.pepperfry.review.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.review.model.ReviewItem;
import com.payu.custombrowser.util.d;

import kotlin.Pair;

public final class RatingTouchListener implements View.OnTouchListener {
    public final ReviewItem $item;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // action 1 is ACTION_UP
        if (motionEvent != null && motionEvent.getAction() == 1) {
            Navigator2.INSTANCE.openScreen("nps_rating", d.i(new Pair[]{new Pair<>("order_id", RatingTouchListener.this.$item.getOrderId())}));
        }
        // Returning true consumes every touch, including down and move, so the bar's own touch
        // handling never runs.
        return true;
    }

    public RatingTouchListener(ReviewItem reviewItem) {
        this.$item = reviewItem;
    }
}
