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
 * Titled grid section (item_grid). Short names: a = root, b = recyclerView, c = title. Fields are
 * plain views; callers cast them.
 */
public final class ItemGridBinding {
    public final View root;
    public final View title;
    public final View recyclerView;
    public final View a;
    public final View b;
    public final View c;
    /** The close icon of the assured-product sheet (fragment_bottom_sheet_pf_assured); null otherwise. */
    public final View imgClose;

    public ItemGridBinding(ConstraintLayout root, PfTextView title, RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.recyclerView = recyclerView;
        this.a = root;
        this.b = recyclerView;
        this.c = title;
        this.imgClose = null;
    }

    /** The assured-product sheet: its banner image in title's place and its close icon. */
    public ItemGridBinding(ConstraintLayout root, androidx.appcompat.widget.AppCompatImageView imageBanner, androidx.appcompat.widget.AppCompatImageView imgClose) {
        this.root = root;
        this.title = imageBanner;
        this.recyclerView = imgClose;
        this.a = root;
        this.b = imgClose;
        this.c = imageBanner;
        this.imgClose = imgClose;
    }

    public static ItemGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_grid, parent, false);
        int id = R.id.tvTitle;
        PfTextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new ItemGridBinding((ConstraintLayout) view, title, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Same as inflate. */
    public static ItemGridBinding b(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }
}
