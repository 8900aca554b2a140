/*
 * Stateless callback object that fills several library callback roles. apply calls t() on an
 * SQLite database argument. e() hides the bottom bar on keyboard changes. extract reports the
 * app's target SDK for Firebase's version list. onCompleted answers a Facebook feature check. Only
 * onCompleted reads the tag a; the other three methods act the same for every instance.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.app.pepperfry.home.bus.BottomBarController;

import org.json.JSONException;

public final class f implements androidx.arch.core.util.Function, net.yslibrary.android.keyboardvisibilityevent.b, com.facebook.internal.FeatureManager.Callback, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor {
    /**
     * Shared preallocated instances, so callers can pass a callback without allocating one.
     */
    public static final f b_3 = new f(0);
    public static final f c_3 = new f(1);
    public static final f d_3 = new f(2);
    public static final f e = new f(3);
    public static final f f = new f(5);
    public final int a;
    public f(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        return ((androidx.sqlite.db.a_2) obj).t();
    }

    @Override
    public final void e(boolean isOpen) {
        // Runs on every keyboard visibility change, opening or closing, because isOpen is not
        // read.
        BottomBarController.instance.hideBottomBar();
    }

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context)obj).getApplicationInfo();
        // A missing ApplicationInfo yields an empty string rather than null; e.g. targetSdkVersion
        // 33 gives "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Only tag 2 sends the settings request. Every other tag, including 0, 1, 3 and 5, hands
        // the flag to the SDK's codeless switch.
        switch (this.a) {
            case 2:
                if (enabled) {
                    // The SDK's own Conversions-API switch: fetches cloudbridge_settings and applies them.
                    com.facebook.appevents.cloudbridge.AppEventsCAPIManager.enable();
                    break;
                }
                // With tag 2, a false flag ends here and nothing is switched off.
                break;
            default:
                if (enabled) {
                    com.facebook.appevents.codeless.CodelessManager.enable();
                    break;
                }
                com.facebook.appevents.codeless.CodelessManager.disable();
                break;
        }
    }
}
