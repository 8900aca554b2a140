/*
 * Holds the filter sheet's views exactly as the caller passes them; nothing here looks views up or
 * checks them, so any null argument stays a null field. clTransparent is held as a plain
 * FrameLayout rather than as a nested binding.
 */
package com.app.pepperfry.databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.common.view.widgets.PfButton;

/**
 * View references of fragment_filter_rd.xml; the first field is the layout root.
 */
public final class FragmentFilterBinding {
    public final ConstraintLayout root;
    public final PfButton btnApply;
    public final PfButton btnClearAll;
    public final FrameLayout clTransparent;
    public final AppCompatImageView ivClose;
    public final RecyclerView rvFilters;

    public FragmentFilterBinding(ConstraintLayout root, PfButton btnApply, PfButton btnClearAll, FrameLayout clTransparent, AppCompatImageView ivClose, RecyclerView rvFilters) {
        this.root = root;
        this.btnApply = btnApply;
        this.btnClearAll = btnClearAll;
        this.clTransparent = clTransparent;
        this.ivClose = ivClose;
        this.rvFilters = rvFilters;
    }
}
