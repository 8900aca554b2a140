/*
 * Opens the owning fragment's city picker each time the watched view gains focus; losing focus
 * does nothing.
 */
package com.app.pepperfry.omnichannel.studiolocator;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final StudioLocatorFragment owner;

    public SearchFocusListener(StudioLocatorFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean focused) {
        StudioLocatorFragment fragment = owner;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        // Only gaining focus counts, so moving focus away and back opens the picker again.
        if (focused) {
            fragment.openCityPicker();
        }
    }
}
