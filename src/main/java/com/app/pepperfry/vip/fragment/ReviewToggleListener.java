/*
 * Switches ReviewFragment between two content views when a compound button is toggled.
 * onCheckedChanged stores the new state in the fragment's checked field, shows checkedContent and
 * hides uncheckedContent when checked, does the opposite when unchecked, and calls refreshState
 * after either swap. The views are taken from the fragment's own binding field, not from the
 * binding passed to the constructor.
 */
package com.app.pepperfry.vip.fragment;

import android.widget.CompoundButton;

import com.app.pepperfry.databinding.ActivityVipBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensions;

/**
 * Listener that swaps the visible views of the fragment when the toggle changes
 * @see ReviewFragment
 */
public final class ReviewToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityVipBinding binding;
    public final ReviewFragment fragment;

    public ReviewToggleListener(ActivityVipBinding binding, ReviewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityVipBinding toggleBinding = binding;
        ReviewFragment fragment = this.fragment;
        int DEFAULT_INDEX = ReviewFragment.DEFAULT_INDEX;
        ch.qos.logback.core.pattern.util.b.m(toggleBinding, "$this_apply");
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        // checked is written before any view changes, so refreshState already sees the new state
        // when it runs.
        fragment.checked = isChecked;
        if (isChecked) {
            ActivityVipBinding viewDataBinding = fragment.binding;
            // fragment.binding must be set before the toggle fires; a null binding ends the
            // handler in an exception before either view is changed.
            if (viewDataBinding == null) {
                ch.qos.logback.core.pattern.util.b.w("binding");
                throw null;
            }
            ViewExtensions.hide(viewDataBinding.uncheckedContent);

            viewDataBinding = fragment.binding;
            if (viewDataBinding == null) {
                ch.qos.logback.core.pattern.util.b.w("binding");
                throw null;
            }
            ViewExtensions.show(viewDataBinding.checkedContent);
            // refreshState is called only after both content views have been updated.
            fragment.refreshState();
        } else {
            ActivityVipBinding viewDataBinding = fragment.binding;
            if (viewDataBinding == null) {
                ch.qos.logback.core.pattern.util.b.w("binding");
                throw null;
            }
            ViewExtensions.show(viewDataBinding.uncheckedContent);

            viewDataBinding = fragment.binding;
            if (viewDataBinding == null) {
                ch.qos.logback.core.pattern.util.b.w("binding");
                throw null;
            }
            ViewExtensions.hide(viewDataBinding.checkedContent);
            fragment.refreshState();
        }
    }
}
