/*
 * Keeps the watched view, the fragment's divider and its policy text in step with the view's
 * vertical movement, and looks up the two extra views through the fragment's findCachedView on
 * every layout pass.
 */
package com.app.pepperfry.review.fragment;

import android.view.View;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class PolicyLayoutListener implements View.OnLayoutChangeListener {
    public final WriteReviewFragment fragment;

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // hides the view, the divider and the policy text while the top edge has moved up
        if (oldTop > top) {
            ViewExtensionsKt.setInvisible(view);
            ViewExtensionsKt.setInvisible(this.fragment.findCachedView(ViewIds.divider1));
            PfTextView pfTextView = (PfTextView) this.fragment.findCachedView(ViewIds.tvPolicy);
            ViewExtensionsKt.setInvisible(pfTextView);
            return;
        }
        // Every other pass shows all three, including one where the top is unchanged: oldTop 400
        // with top 400 lands here, while oldTop 900 with top 400 hides them.
        ViewExtensionsKt.show2(view);
        ViewExtensionsKt.show2(this.fragment.findCachedView(ViewIds.divider1));
        PfTextView pfTextView2 = (PfTextView) this.fragment.findCachedView(ViewIds.tvPolicy);
        ViewExtensionsKt.show2(pfTextView2);
    }

    public PolicyLayoutListener(WriteReviewFragment writeReviewFragment) {
        this.fragment = writeReviewFragment;
    }
}
