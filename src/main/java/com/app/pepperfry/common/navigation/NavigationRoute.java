/*
 * Pairs a screen tag with its arguments for navigation; a null bundle is replaced by an empty one,
 * so bundle is never null.
 */
package com.app.pepperfry.common.navigation;

import android.os.Bundle;

/** A screen tag with its arguments, for Navigator.navigate(NavigationRoute). */
public final class NavigationRoute {
    public final String tag;
    public final Bundle bundle;

    private NavigationRoute(String tag, Bundle bundle) {
        this.tag = tag;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public static NavigationRoute create(String tag, Bundle bundle) {
        return new NavigationRoute(tag, bundle);
    }
}
