package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Tasks;

/**
 * Minified FCM broadcast processor statics: b = its lock, a = hand the message intent to the
 * app's messaging service (started directly here; the answer is -1 as when no result is sent back).
 */
public final class j {
    public static final Object b = new Object();

    private j() {}

    public static com.google.android.gms.tasks.Task<Integer> a(Context context, Intent intent) {
        Intent service = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        context.startService(service);
        return Tasks.forResult(-1);
    }
}
