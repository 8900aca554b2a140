/*
 * Stores a view group and three views in mutable Object fields, so callers may later replace any
 * of them with values of another type.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewRefs {
    public Object group;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public ViewRefs(ViewGroup group, View primary, View secondary, View tertiary) {
        this.group = group;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
