package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells its listener when the list has been scrolled to its end, so that a
 * failed or pending page can be requested again.
 */
public class PfRecyclerView extends RecyclerView {
    public PfScrollListener scrollListener;
    public PfRecyclerViewListener recyclerViewListener;

    public PfRecyclerView(Context context) {
        super(context);
    }

    public PfRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a scroll listener (short name used by callers). */
    public void i(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    public interface PfRecyclerViewListener {
        void onRetryRequested();
    }

    public final class PfScrollListener extends OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only a downward scroll that reached the end asks for more.
            if (dy > 0 && !recyclerView.canScrollVertically(1) && recyclerViewListener != null) {
                recyclerViewListener.onRetryRequested();
            }
        }
    }
}
