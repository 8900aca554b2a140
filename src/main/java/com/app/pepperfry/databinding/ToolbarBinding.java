package com.app.pepperfry.databinding;

import androidx.appcompat.widget.Toolbar;

/**
 * Included toolbar (layout_toolbar_rd): the root is the toolbar.
 */
public final class ToolbarBinding {
    public final Toolbar root;
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
