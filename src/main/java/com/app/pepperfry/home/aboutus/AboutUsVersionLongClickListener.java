/*
 * Long-pressing the app version line shows a toast with the build number, shown through the
 * version text view's context.
 */
package com.app.pepperfry.home.aboutus;

import android.view.View;
import android.widget.Toast;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class AboutUsVersionLongClickListener implements View.OnLongClickListener {

    public final AboutUsFragment host;

    public AboutUsVersionLongClickListener(AboutUsFragment host) {
        this.host = host;
    }

    /**
     * Returning true consumes the long press, so no ordinary click fires after it.
     */
    @Override
    public boolean onLongClick(View v) {
        AboutUsFragment host = this.host;
        b.m(host, "this$0");

        Toast.makeText(((PfTextView) host.findCachedView(ViewIds.tvAppVersion)).getContext(), "Build number: " + 222, Toast.LENGTH_LONG).show();

        return true;
    }
}
