/*
 * Debounces scroll events into a visible item range. onScrolled picks dx or dy from orientation,
 * and dispatchScroll keeps only idle or slow scrolling and reads the range from the layout
 * manager. scheduleVisibleRange then stores the range and posts an LmsDispatchTask on the
 * main-thread handler, dropping any earlier task still pending.
 */
package com.app.pepperfry.lms;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ch.qos.logback.core.pattern.util.b;

public abstract class LmsScrollListener extends RecyclerView.OnScrollListener {
    /**
     * First and last visible positions, written when a range is scheduled and read later by
     * LmsDispatchTask.
     */
    public int firstVisible;
    public final Handler handler;
    public int lastVisible;
    /**
     * 0 selects horizontal and 1 vertical; the constructor always sets 1.
     */
    public final int orientation;

    public final void dispatchScroll(RecyclerView recyclerView, int delta) {
        // Acts only when the list is idle or scrolls slowly
        if (recyclerView.getScrollState() == 0 || -30 <= delta && delta <= 30) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                scheduleVisibleRange(recyclerView, linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition());
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                scheduleVisibleRange(recyclerView, gridLayoutManager.findFirstVisibleItemPosition(), gridLayoutManager.findLastVisibleItemPosition());
            } else {
                // Any other layout manager schedules nothing.
                Objects.toString(layoutManager);
            }
        }
    }

    public final void scheduleVisibleRange(RecyclerView recyclerView, int first, int last) {
        // A position of -1 means none is visible; the range is kept when at least one end is 0 or
        // more.
        if (first >= 0 || last >= 0) {
            this.firstVisible = first;
            this.lastVisible = last;
            // Debounces the range so only the last one within 50 ms is handled
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new LmsDispatchTask(this, recyclerView, 0), 50);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b.m(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        if (this.orientation == 0) {
            dispatchScroll(recyclerView, dx);
        } else if (this.orientation == 1) {
            dispatchScroll(recyclerView, dy);
        } else {
            throw new IllegalStateException("Orientation supported is RecyclerView.VERTICAL or RecyclerView.HORIZONTAL");
        }
    }

    /**
     * Handles vertical lists only. The handler uses the main looper, so the posted task runs on
     * the UI thread.
     */
    public LmsScrollListener() {
        this.orientation = 1;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
