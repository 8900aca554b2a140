/*
 * Pairs a ViewGroup parent with a child View in two final fields set once by the constructor.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupHolder {
    public final ViewGroup parent;
    public final View child;

    public ViewGroupHolder(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }
}
