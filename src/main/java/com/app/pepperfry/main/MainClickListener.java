/*
 * Shared click listener whose onClick only reads MainActivity's static handler.
 */
package com.app.pepperfry.main;

import android.os.Handler;
import android.view.View;

public final class MainClickListener implements View.OnClickListener {

    /**
     * One stateless instance serves every view it is set on.
     */
    public static final MainClickListener INSTANCE = new MainClickListener();

    @Override
    public final void onClick(final View it) {
        // The click triggers no action
        Handler handler = MainActivity.handler;
    }

}
