/*
 * Holds the root, icon and title views of one category item. All three are handed to the
 * constructor by the caller; nothing is inflated or searched here.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * Category icon with its title (item_home_meta).
 */
public final class ItemHomeMetaBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivImage;
    public final PfTextView tvTitle;

    /**
     * The constructor only stores its arguments, so any null argument simply becomes a null field.
     */
    public ItemHomeMetaBinding(ConstraintLayout rootView, AppCompatImageView ivImage, PfTextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }
}
