package com.app.pepperfry.home.bus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.app.pepperfry.R;
import com.app.pepperfry.home.bottom_bar.BottomNavigator;
import com.app.pepperfry.home.widgets.FloatingSearchButton;
import com.app.pepperfry.main.MainActivity;

/**
 * Singleton that lets callers show, hide and drive the main activity's
 * bottom bar and floating search button.
 */
public final class BottomBarController {

    /**
     * Eagerly created single instance. navigator and searchFab stay null until set from outside,
     * and until then every method does nothing.
     */
    public static BottomBarController instance = new BottomBarController();
    /** The same instance, under the name the keyboard listener uses. */
    public static final BottomBarController INSTANCE = instance;

    public static BottomBarController getInstance() {
        return instance;
    }
    public boolean barVisible;
    public FloatingSearchButton.Listener searchFab;
    public BottomNavigator.OnTabSelectedListener navigator;

    /**
     * Select a tab programmatically as if it was clicked by a user.
     *
     * @param itemId index of the tab among the bar's children.
     */
    public void selectTab(int itemId) {
        // While the bar is hidden, only tab 0 can still be selected; any other index is ignored.
        if (!barVisible && itemId != 0) {
            return;
        }

        if (navigator != null) {
            // The listener is cast to MainActivity, so any other implementation throws
            // ClassCastException here.
            BottomNavigator bottomNavigationBar = ((MainActivity) navigator).bottomNavigationBar;
            bottomNavigationBar.onClick(bottomNavigationBar.getChildAt(itemId));
        }
    }

    public void selectTabSilently(int itemId) {
        // Unlike selectTab, this ignores every index while the bar is hidden, tab 0 included.
        if (!barVisible) {
            return;
        }

        if (navigator != null) {
            BottomNavigator bottomNavigationBar = ((MainActivity) navigator).bottomNavigationBar;
            View tabView = bottomNavigationBar.getChildAt(itemId);
            // Move the selection to the tab only for highlighting it, then restore the stored selection state.
            int savedPreviousId = bottomNavigationBar.previousIndex;
            int savedSelectedId = bottomNavigationBar.previousIndex = bottomNavigationBar.currentIndex;
            int tabId = bottomNavigationBar.currentIndex = tabView.getId();
            // previousSelectedId now holds the current selection, so a tab that is already
            // selected is not redrawn.
            if (bottomNavigationBar.previousIndex != tabId) {
                bottomNavigationBar.updateTabViews(tabView);
            }
            // Both ids are restored even when nothing was redrawn, so a later real click still
            // sees the original selection.
            bottomNavigationBar.previousIndex = savedPreviousId;
            bottomNavigationBar.currentIndex = savedSelectedId;
        }
    }

    /**
     * Hide the floating search button.
     */
    public void collapseSearchFab() {
        if (searchFab != null) {
            ((MainActivity) searchFab).fabSearch.hideWithAnimation();
        }
    }

    /**
     * Spin the icon of the active tab and then pop it back to full size.
     */
    public void animateActiveTab() {
        if (navigator != null) {
            BottomNavigator bottomNavigationBar = ((MainActivity) navigator).bottomNavigationBar;
            int index = bottomNavigationBar.currentIndex;
            // -1 means no tab is active, and then nothing animates.
            if (index != -1) {
                ImageView iconView = bottomNavigationBar.getChildAt(index).findViewById(R.id.ivIcon);
                iconView.clearAnimation();
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator rotation = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
                rotation.setDuration(500);
                rotation.setInterpolator(new AccelerateInterpolator());
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(iconView, "scaleX", 0.2f, 1f);
                scaleX.setDuration(500);
                scaleX.setInterpolator(new OvershootInterpolator());

                ObjectAnimator scaleY = ObjectAnimator.ofFloat(iconView, "scaleY", 0.2f, 1f);
                scaleY.setDuration(500);
                scaleY.setInterpolator(new OvershootInterpolator());

                animatorSet.play(rotation);
                // Scaling starts only after the rotation ends: a 500 ms spin, then a 500 ms pop,
                // 1000 ms in all.
                animatorSet.play(scaleX).with(scaleY).after(rotation);

                animatorSet.start();
            }
        }
    }

    /**
     * Show the bottom bar, in case it was hidden.
     */
    public void showBottomBar() {
        // barVisible changes only when navigator is set; while it is null the flag keeps its old
        // value.
        if (navigator != null) {
            barVisible = true;
            View bottomNavigationBar = ((MainActivity) navigator).bottomNavigationBar;
            if (bottomNavigationBar.getVisibility() != View.VISIBLE) {
                bottomNavigationBar.setVisibility(View.VISIBLE);
                bottomNavigationBar.requestLayout();
            }
            // the search button comes and goes with the bar
            ((MainActivity) navigator).fabSearch.setVisibility(View.VISIBLE);
        }
    }

    /** The soft keyboard opened: the bar makes room for it. */
    public void notifyKeyboardShown() {
        hideBottomBar();
    }

    /**
     * Hide the bottom bar, useful to provide more space for fullscreen elements.
     */
    public void hideBottomBar() {
        if (navigator != null) {
            View bottomNavigationBar = ((MainActivity) navigator).bottomNavigationBar;
            if (bottomNavigationBar.getVisibility() != View.GONE) {
                bottomNavigationBar.setVisibility(View.GONE);
                bottomNavigationBar.requestLayout();
            }
            ((MainActivity) navigator).fabSearch.setVisibility(View.GONE);
            barVisible = false;
        }
    }

    /**
     * Static entry points for callers that hold no reference to the controller.
     */
    public static final class EventBus {
        public static void hideBottomBar() {
            instance.hideBottomBar();
        }
    }
}
