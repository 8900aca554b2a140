package com.app.pepperfry.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
    public final View anchor;
    public final ViewGroup container;
    /**
     * data is an untyped Object, so callers cast it themselves. Nothing here checks its type.
     */
    public final Object data;
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout root, ViewGroup container, Object data, View anchor) {
        this.root = root;
        this.container = container;
        this.data = data;
        this.anchor = anchor;
    }
}
