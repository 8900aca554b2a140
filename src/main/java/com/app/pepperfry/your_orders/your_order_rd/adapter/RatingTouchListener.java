/*
 * Touch handler for one sub-order's rating bar: when the finger lifts, it opens the "nps_rating"
 * screen and passes the item's order id under the "order_id" key.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.your_orders.models.OrderItem;

import kotlin.Pair;

public final class RatingTouchListener implements View.OnTouchListener {
  public final OrderItem item;
    public RatingTouchListener(OrderItem item){
       this.item=item;
    }

    // Opens the NPS rating screen when the touch is released (ACTION_UP).
    @Override public boolean onTouch(View view, MotionEvent event) {
        Integer action;
        if (event == null) {
            action = null;
        } else {
            action = Integer.valueOf(event.getAction());
        }
        if(action!= null && action.intValue()==1){
            Navigator2.INSTANCE.openScreen("nps_rating", com.payu.custombrowser.util.d.i(new Pair[]{new Pair<>("order_id",item.getOrderId())}));
        }
        // Returning true consumes every event, down and move included. The bar never handles the
        // touch itself, so its stars stay as they were bound.
        return true;
    }
}
