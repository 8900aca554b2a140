/*
 * Opens a named SharedPreferences file through the application context returned by FacebookSdk,
 * once per new instance, and keeps it in field a.
 */
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class b0 {

    public final SharedPreferences a;

    public b0() {
        Context applicationContext = FacebookSdk.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        this.a = applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
    }
}
