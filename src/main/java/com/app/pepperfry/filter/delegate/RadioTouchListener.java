/*
 * Keeps drags inside a nested radio list by asking the ancestors not to intercept on each move
 * event. Returning false lets every event reach the list as usual.
 */
package com.app.pepperfry.filter.delegate;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

public final class RadioTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        b.m(rv, "rv");
        b.m(e, "e");

        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        b.m(rv, "rv");
        b.m(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
