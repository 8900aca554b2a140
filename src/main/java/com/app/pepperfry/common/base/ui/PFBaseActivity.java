/*
 * Base activity that lazily builds one dimmed, touch-absorbing loading overlay over the content
 * frame and records screen views through AnalyticsTracker. showLoader and showLoadingOverlay both
 * show the overlay, and hideLoader hides it.
 */
package com.app.pepperfry.common.base.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.app.pepperfry.common.analytics.AnalyticsTracker;

/** Activity of the app's screens: a full-screen loading overlay and screen-visit tracking. */
public abstract class PFBaseActivity extends AppCompatActivity {
    private View loadingOverlay;

    public void showLoadingOverlay() {
        // The overlay is built once and then reused, so repeated show calls never stack overlays
        // on top of each other.
        if (loadingOverlay == null) {
            FrameLayout overlay = new FrameLayout(this);
            // Because it is clickable, the overlay takes the touches meant for the views beneath
            // it while it is shown.
            overlay.setClickable(true);
            // 0x33000000 is black at alpha 0x33, that is 51 of 255, a dim of about 20%.
            overlay.setBackgroundColor(0x33000000);
            overlay.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) findViewById(android.R.id.content)).addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingOverlay = overlay;
        }
        loadingOverlay.setVisibility(View.VISIBLE);
        // bringToFront keeps the overlay above views added to the content frame after it was
        // built.
        loadingOverlay.bringToFront();
    }

    public void showLoader() {
        showLoadingOverlay();
    }

    public void hideLoader() {
        // Calling this before any show does nothing, since the overlay does not exist yet.
        if (loadingOverlay != null) loadingOverlay.setVisibility(View.GONE);
    }

    /** Records a visit of the current screen; a null screen name means this activity. */
    public void trackScreenVisit(String screenName, String source) {
        AnalyticsTracker.trackScreenView(screenName != null ? screenName : getClass().getSimpleName());
    }
}
