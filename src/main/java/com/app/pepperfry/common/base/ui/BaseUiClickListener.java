package com.app.pepperfry.common.base.ui;

import android.view.View;

import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.NavigationHost;

/**
 * Shared click listener of screen widgets; kind picks the action.
 * Kind 4: the "start shopping" button of an empty screen, back to the home tab.
 */
public final class BaseUiClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public BaseUiClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 4) {
            throw new IllegalStateException("Unknown click kind " + kind);
        }
        NavigationHost host = Navigator2.instance.host;
        // With no navigation host attached, the click does nothing instead of failing.
        if (host != null) {
            host.navigateToTab("home");
        }
    }
}
