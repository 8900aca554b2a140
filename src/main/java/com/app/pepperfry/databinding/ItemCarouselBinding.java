/*
 * inflate creates item_carousel detached and checks tvTitle, tvTimer and recyclerView in that
 * order. If one is missing it throws, naming the first missing id. The constructor stores each
 * view under a long name and a one-letter name, so a, b and d are the same objects as root,
 * recyclerView and title. The timer is held only as c.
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
 * Horizontal carousel section (item_carousel). Short names: a = root, b = recyclerView, c = the
 * countdown text, d = title.
 */
public final class ItemCarouselBinding {
    public final ConstraintLayout root;
    public final PfTextView title;
    public final RecyclerView recyclerView;
    public final ConstraintLayout a;
    public final RecyclerView b;
    public final PfTextView c;
    public final PfTextView d;

    public ItemCarouselBinding(ConstraintLayout root, PfTextView title, PfTextView timer, RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.recyclerView = recyclerView;
        this.a = root;
        this.b = recyclerView;
        // c takes the timer, the third constructor argument, not the recycler view passed fourth.
        this.c = timer;
        this.d = title;
    }

    public static ItemCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_carousel, parent, false);
        // id trace: with the title found and tvTimer missing, id is R.id.tvTimer when the throw is
        // reached.
        int id = R.id.tvTitle;
        PfTextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.tvTimer;
            PfTextView timer = ViewBindings.findChildViewById(view, id);
            if (timer != null) {
                // The list's id in this layout is recyclerView, whereas home_category uses
                // rvItems.
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new ItemCarouselBinding((ConstraintLayout) view, title, timer, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Same as inflate. */
    public static ItemCarouselBinding a(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }
}
