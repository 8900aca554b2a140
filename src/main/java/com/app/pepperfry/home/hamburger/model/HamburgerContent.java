package com.app.pepperfry.home.hamburger.model;

import com.google.gson.annotations.SerializedName;

/**
 * One block of drawer content; its link carries the texts shown.
 */
public class HamburgerContent {
    @SerializedName("link")
    private HamburgerLink link;

    public final HamburgerLink getLink() { return link; }
}
