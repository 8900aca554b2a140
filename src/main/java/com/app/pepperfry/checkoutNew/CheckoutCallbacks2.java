/*
 * Stateless callbacks shared as five constants. As a Function it returns a RemoteResponse or
 * rethrows the throwable M gives for it. As a version extractor it names the device type from
 * system features. As a Consumer or success listener it does nothing. With no instance fields,
 * every constant behaves the same way.
 */
package com.app.pepperfry.checkoutNew;

import android.content.Context;
import android.os.Build;

import com.app.pepperfry.kbase.networking.RemoteResponse;

public final class CheckoutCallbacks2 implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, com.google.android.gms.tasks.OnSuccessListener,
        com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor {
    public static final CheckoutCallbacks2 FIRST = new CheckoutCallbacks2();
    public static final CheckoutCallbacks2 SECOND = new CheckoutCallbacks2();
    public static final CheckoutCallbacks2 THIRD = new CheckoutCallbacks2();
    public static final CheckoutCallbacks2 FOURTH = new CheckoutCallbacks2();
    public static final CheckoutCallbacks2 FIFTH = new CheckoutCallbacks2();
    // The names the callers use for these instances.
    public static final CheckoutCallbacks2 INSTANCE = FIRST;
    public static final CheckoutCallbacks2 resultCallback = SECOND;

    @Override
    public final Object apply(Object obj) {
        RemoteResponse remoteResponse = (RemoteResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(remoteResponse, "response");
        Throwable error = androidx.appcompat.widget.j.M(remoteResponse);
        // When M gives no throwable, the same response object is returned. Otherwise that
        // throwable is rethrown as it is, checked or not, and is not wrapped.
        if (error == null) {
            return remoteResponse;
        }
        throw sneakyThrow(error);
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are tested in order and the first match wins, so a device reporting both
        // television and watch gives "tv". Automotive is tested only from API 23 and embedded only
        // from API 26. A device with none of them gets the empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    public final void a(Object obj) {
    }

    /** OnSuccessListener's name for a(). */
    @Override
    public final void onSuccess(Object obj) {
        a(obj);
    }

    @Override
    public final void accept(Object obj) {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // throwable passes unchanged. The declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
