/*
 * Holds what one bottom bar tab shows and opens: icon resource, label, its screen and a tag.
 */
package com.app.pepperfry.home.bottom_bar;

import com.app.pepperfry.common.base.ui.ScreenFactory;

public final class BottomNavigationItem {
    public int drawableRes;
    public int colorRes;
    public String label;
    public ScreenFactory fragment;
    public String tag;
    /**
     * colorRes always starts at 0; only the other fields come from the caller.
     */
    public BottomNavigationItem(int drawableRes, String label, ScreenFactory fragment, String tag) {
        this.drawableRes = drawableRes;
        this.colorRes = 0;
        this.label = label;
        this.fragment = fragment;
        this.tag = tag;
    }

    /**
     * The text shows the icon, color and label only; the screen and tag are left out.
     */
    @Override
    public String toString() {
        return "BottomNavigationItem{" +
                "drawableRes=" + drawableRes +
                ", colorRes=" + colorRes +
                ", label='" + label + '\'' +
                '}';
    }
}
