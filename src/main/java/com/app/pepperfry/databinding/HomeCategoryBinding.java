/*
 * inflate creates home_category detached, checks tvTitle and then rvItems, and builds the binding
 * only when both exist; otherwise it throws naming the first missing id. The constructor stores
 * each child under two names, so title and tvTitle are one object, as are recyclerView and
 * rvItems.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * Titled list section (home_category). title/tvTitle and recyclerView/rvItems name the same views.
 */
public final class HomeCategoryBinding {
    public final ConstraintLayout root;
    public final PfTextView tvTitle;
    public final PfTextView title;
    public final RecyclerView rvItems;
    public final RecyclerView recyclerView;

    public HomeCategoryBinding(ConstraintLayout root, PfTextView tvTitle, RecyclerView rvItems) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
        this.rvItems = rvItems;
        this.recyclerView = rvItems;
    }

    /** Inflates the layout into parent without attaching it. */
    public static HomeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_category, parent, false);
        // id follows the lookup in progress; with tvTitle present and rvItems missing, the throw
        // names rvItems.
        int id = R.id.tvTitle;
        PfTextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle != null) {
            id = R.id.rvItems;
            RecyclerView rvItems = ViewBindings.findChildViewById(view, id);
            if (rvItems != null) {
                // The root must be a ConstraintLayout, or this cast throws after both lookups have
                // succeeded.
                return new HomeCategoryBinding((ConstraintLayout) view, tvTitle, rvItems);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
