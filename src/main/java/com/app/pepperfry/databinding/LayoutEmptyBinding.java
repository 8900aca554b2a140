/*
 * Holds the views of the empty-state screen: its root, the inner empty block, an icon, and two
 * actions for going back to retry and for resetting filters. All references come in through the
 * constructor.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * View references of layout_empty.xml; the first field is the layout root.
 */
public final class LayoutEmptyBinding {
    public final ConstraintLayout root;
    /**
     * A separate container from root, so callers can toggle the empty block without hiding the
     * whole layout.
     */
    public final ConstraintLayout clEmpty;
    public final AppCompatImageView ivEmptyIcon;
    public final PfTextView tvGoBackAndRetry;
    public final PfTextView tvResetFilter;

    /**
     * No lookup happens here. The caller must pass the views in this exact order.
     */
    public LayoutEmptyBinding(ConstraintLayout root, ConstraintLayout clEmpty, AppCompatImageView ivEmptyIcon, PfTextView tvGoBackAndRetry, PfTextView tvResetFilter) {
        this.root = root;
        this.clEmpty = clEmpty;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvGoBackAndRetry = tvGoBackAndRetry;
        this.tvResetFilter = tvResetFilter;
    }
}
