package com.app.pepperfry.studio.adapter;

import android.content.Context;

/**
 * Lists the studios near a pincode; a tap opens the studio's link with this context.
 */
public final class PinCodeStudioAdapter {
    public final Context context;

    public PinCodeStudioAdapter(Context context) {
        this.context = context;
    }
}
