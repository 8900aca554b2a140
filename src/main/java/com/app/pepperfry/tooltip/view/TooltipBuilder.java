/*
 * Holds every tooltip setting as a public field with defaults: white text on black, start
 * alignment, cancelable, bottom gravity. build hands the builder to TooltipPopup. The context
 * comes from the anchor view, so subclasses can use it as soon as the builder is constructed.
 */
package com.app.pepperfry.tooltip.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.app.pepperfry.tooltip.TooltipPopup;

/** Builds a tooltip for an anchor view: set the fields, then build().show(). */
public class TooltipBuilder {
    public final View anchorView;
    public final Context context;
    public CharSequence text;
    public int textColor = 0xFFFFFFFF;
    public int textGravity = Gravity.START;
    public float cornerRadius;
    public boolean cancelable = true;
    public int backgroundColor = 0xFF000000;
    public Typeface typeface;
    /**
     * 0 keeps the TextView's default size; set values are pixels.
     */
    public float textSize;
    public float padding;
    public int gravity = Gravity.BOTTOM;
    public boolean dismissOnClick;
    public int arrowGravity = Gravity.BOTTOM;
    public boolean arrow;
    /**
     * 0 means no width limit is applied.
     */
    public int maxWidth;

    public TooltipBuilder(View anchorView) {
        this.anchorView = anchorView;
        this.context = anchorView.getContext();
    }

    public TooltipBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public TooltipBuilder enableArrow() {
        arrow = true;
        return this;
    }

    /**
     * Each call makes a new popup from the fields as they are now, so later changes need another
     * build.
     */
    public TooltipPopup build() {
        return new TooltipPopup(this);
    }
}
