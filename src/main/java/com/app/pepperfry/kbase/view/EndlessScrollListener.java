/*
 * RecyclerView scroll listener that asks for the next page when the last visible item comes within
 * a threshold of the end. It also reports hide and show events once the list has moved far enough
 * in one direction. The loading flag and previousTotal together allow one onLoadMore per page:
 * after a call, nothing more fires until the item count grows. A shrinking count is taken as a
 * reset of the list.
 */
package com.app.pepperfry.kbase.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class  EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many positions from the end trigger a load: 2 for a linear list, twice the span count
     * for a grid.
     */
    public final int visibleThreshold;
    /**
     * Incremented just before each onLoadMore call and reset to 0 when the list shrinks.
     */
    public int currentPage;
    public int previousTotal;
    public boolean loading;

    public LinearLayoutManager layoutManager;
    /**
     * The direction being tracked for hide and show; scrollDistance sums dy in that direction
     * only.
     */
    public boolean scrollingDown = true;
    public int scrollDistance;


    // Called once the list has been scrolled down past the hide threshold.
    public void onHide() {
    }

    // Called once the list has been scrolled up past the show threshold.
    public void onShow() {
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        super();
        // Starting in the loading state means nothing fires until the first items arrive and lift
        // the count above previousTotal, which starts at 0.
        this.loading = true;
        ch.qos.logback.core.pattern.util.b.m(layoutManager, "layoutManager");
        this.layoutManager = layoutManager;
        this.visibleThreshold = 2;
    }

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        super();
        this.loading = true;
        ch.qos.logback.core.pattern.util.b.m(layoutManager, "layoutManager");
        this.layoutManager = layoutManager;
        // Example: 3 spans give a threshold of 6.
        this.visibleThreshold = layoutManager.getSpanCount() * 2;
    }

    /**
     * Called on the scroll callback that crosses the threshold, after currentPage has already been
     * advanced.
     */
    public abstract void onLoadMore();

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        ch.qos.logback.core.pattern.util.b.m(view, "view");
        int totalItemCount = this.layoutManager.getItemCount();
        LinearLayoutManager manager = this.layoutManager;
        int lastVisibleItemPosition;
        if ((Object) manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) (Object) manager;
            int spanCount = staggered.getSpanCount();
            int[] lastPositions = staggered.findLastVisibleItemPositions(new int[spanCount]);

            // Highest last-visible position over all spans
            lastVisibleItemPosition = 0;
            for (int index = 0; index < spanCount; ++index) {
                if (index == 0) {
                    lastVisibleItemPosition = lastPositions[index];
                } else if (lastPositions[index] > lastVisibleItemPosition) {
                    lastVisibleItemPosition = lastPositions[index];
                }
            }
        } else if (manager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        } else {
            lastVisibleItemPosition = 0;
        }

        // Example: with previousTotal 40 and the adapter cleared to 0, the page, the baseline and
        // the loading flag are reset to 0, 0 and true; when 20 items then arrive, the next step
        // clears loading and records 20.
        if (totalItemCount < this.previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalItemCount;
            if(totalItemCount == 0) {
                this.loading = true;
            }
        }

        if (this.loading && totalItemCount > this.previousTotal) {
            this.loading = false;
            this.previousTotal = totalItemCount;
        }

        // Example: with 20 items and threshold 2, last visible 18 gives 20, which is not above 20,
        // so no load; last visible 19 gives 21, so a load fires, and loading stays true until a
        // later callback sees more than 20 items.
        if(!this.loading && lastVisibleItemPosition + this.visibleThreshold > totalItemCount){
            ++this.currentPage;
            this.onLoadMore();
            this.loading = true;
        }

        // The check uses the distance summed by earlier callbacks, so it fires on the callback
        // after the sum passes 25: downward dy of 10 each time gives 10, 20, 30, and the fourth
        // callback calls onHide.
        if(this.scrollingDown && this.scrollDistance > 25.0F){
            this.onHide();
            this.scrollDistance=0;
            this.scrollingDown = false;
        }else if(!this.scrollingDown && this.scrollDistance < -25.0F){
            this.onShow();
            this.scrollDistance = 0;
            this.scrollingDown = true;
        }
        // Movement against the tracked direction is ignored, not subtracted, so scrollDistance
        // only moves toward its threshold.
        if((this.scrollingDown && dy >0)|| (!this.scrollingDown && dy<0)){
            this.scrollDistance +=dy;
        }
    }
}
