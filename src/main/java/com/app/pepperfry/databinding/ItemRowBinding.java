/*
 * Holds the views of a titled row, and two constructors accept different view types for the
 * subtitle and divider slots.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.widgets.PfTextView;

public final class ItemRowBinding {
    /**
     * Typed as plain View so it can hold either the View from the first constructor or the
     * RecyclerView from the second.
     */
    public final View divider;
    public final ConstraintLayout root;
    /**
     * Plain View because it is a PfTextView or an AppCompatImageView depending on the constructor,
     * so it must be cast before any text or image call.
     */
    public final View subtitle;
    public final PfTextView title;

    public ItemRowBinding(ConstraintLayout root, PfTextView title, PfTextView subtitle, View divider) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    public ItemRowBinding(ConstraintLayout root, AppCompatImageView subtitle, PfTextView title, RecyclerView divider) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
        this.divider = divider;
    }
}
