/*
 * On move events it asks the RecyclerView's parent not to intercept, and it never consumes an
 * event itself.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// keeps the parent from stealing drags inside the nested bank list
public final class TouchInterceptor implements RecyclerView.OnItemTouchListener {
  @Override
  public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    if (e.getAction() == MotionEvent.ACTION_MOVE) {
      rv.getParent().requestDisallowInterceptTouchEvent(true);
    }
    // Returning false leaves every event, including moves, to the RecyclerView's own handling.
    return false;
  }

  @Override
  public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
  }

  @Override
  public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }

}
