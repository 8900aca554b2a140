/*
 * Holds the views of the no-results search screen: the root, a logo, an inner block, a title, a
 * message and one action button. The caller passes them all in.
 */
package com.app.pepperfry.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * View references of layout_empty_search.xml; the first field is the layout root.
 */
public final class LayoutEmptySearchBinding {
    public final LinearLayout root;
    public final ImageView ivEmptyLogo;
    /**
     * The inner block is kept apart from root, so the empty message can be shown or hidden on its
     * own.
     */
    public final LinearLayout llEmptySearch;
    public final PfTextView tvButton;
    public final PfTextView tvEmptyMessage;
    public final PfTextView tvEmptyTitle;

    /**
     * Only stores the six references in parameter order. Nothing here sets text or visibility.
     */
    public LayoutEmptySearchBinding(LinearLayout root, ImageView ivEmptyLogo, LinearLayout llEmptySearch, PfTextView tvButton, PfTextView tvEmptyMessage, PfTextView tvEmptyTitle) {
        this.root = root;
        this.ivEmptyLogo = ivEmptyLogo;
        this.llEmptySearch = llEmptySearch;
        this.tvButton = tvButton;
        this.tvEmptyMessage = tvEmptyMessage;
        this.tvEmptyTitle = tvEmptyTitle;
    }
}
