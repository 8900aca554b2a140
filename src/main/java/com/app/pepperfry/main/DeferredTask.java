package com.app.pepperfry.main;

import android.content.Context;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;

/**
 * Work handed to the main thread by background callbacks. Kind 0 keeps the install referrer:
 * stored for later starts (PfApplication reads "pfryInstallReferrer") and set on the application.
 */
public final class DeferredTask implements Runnable {
    public final Context context;
    public final String value;
    public final int kind;

    public DeferredTask(Context context, String value, int kind) {
        this.context = context;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && value != null) {
            PreferenceUtils.putString("pfryInstallReferrer", value);
            ((PfApplication) context.getApplicationContext()).referrer = value;
        }
    }
}
