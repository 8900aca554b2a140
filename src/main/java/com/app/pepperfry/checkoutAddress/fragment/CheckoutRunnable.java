/*
 * Bundles four unrelated jobs as one Runnable that can be posted: reloading addresses on an
 * address selection fragment, popping the back stack and following a redirect URL from a network
 * response, scrolling order details to the bottom, and opening an app-indexing session with the
 * Facebook Graph API. run() casts payload to whatever type its branch needs, so each kind must be
 * built with a matching payload. The last branch blocks on a network call and writes static fields
 * of com.facebook.appevents.codeless.b, so it belongs on a background thread.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.common.mvp.MvpPresenter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.network.NetworkResponse;
import com.app.pepperfry.databinding.FragmentAddressBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

// Runnable whose task is chosen by kind; payload carries the object the task works on.
public final class CheckoutRunnable implements Runnable {

    /**
     * 0, 1 and 2 select the first three jobs; any other value, negatives included, runs the
     * app-indexing branch.
     */
    public final int kind;
    /**
     * Cast without a check, so a mismatched type throws ClassCastException when run() executes,
     * not when the object is built.
     */
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AddressSelectionFragment fragment = (AddressSelectionFragment) payload;
                b.m(fragment, "this$0");
                FragmentAddressBinding binding = fragment.binding;
                // A missing binding ends the task with the NullPointerException from throw null
                // after b.w runs, so the reload never starts without a binding.
                if (binding == null) {
                    b.w("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.clTransparent.clTransparentView;
                b.l(constraintLayout, "binding.clTransparent.clTransparentView");
                ViewExtensionsKt.setBackgroundOrDefault(constraintLayout, 0, 3);
                fragment.getViewModel4().loadAddressesForFlow("1", fragment.type);
                return;
            }
            case 1: {
                NetworkResponse response = (NetworkResponse) payload;
                int mode = MvpPresenter.mode;
                try {
                    // The pop comes before parsing, so a malformed message, or one without
                    // newTargetUrl whose getString then throws JSONException, leaves the screen
                    // popped with no navigation; the catch below swallows that silently.
                    Navigator2.instance.popBackStack();
                    org.json.JSONObject json = new org.json.JSONObject(response.message);
                    Navigator.Builder builder = new Navigator.Builder();
                    builder.key = "target_url";
                    builder.value = json.getString("newTargetUrl");
                    new Navigator(builder).navigate();
                } catch (JSONException e2) {
                    // a malformed redirect payload is ignored
                }
                return;
            }
            // 130 is View.FOCUS_DOWN, so fullScroll jumps to the bottom; the fragment's root view
            // must be a NestedScrollView, and requireView throws IllegalStateException when the
            // fragment has no view.
            case 2: {
                ((androidx.core.widget.NestedScrollView) ((OrderDetailsFragment) payload).requireView()).fullScroll(130);
                return;
            }
            default: {
                // The app id becomes the first path segment, so an id of 123 posts to
                // 123/app_indexing_session.
                String appId = (String) payload;
                com.facebook.appevents.codeless.b codelessManager = com.facebook.appevents.codeless.b.a;
                Bundle bundle = new Bundle();
                Context context = com.facebook.FacebookSdk.getApplicationContext();
                com.facebook.internal.AttributionIdentifiers identifiers = com.facebook.internal.AttributionIdentifiers.getAttributionIdentifiers(context);
                // The five extinfo entries keep a fixed order: model, advertiser id, the constant
                // "0", the emulator flag, then language_country; an absent model or advertiser id
                // becomes an empty string.
                org.json.JSONArray extInfoArray = new org.json.JSONArray();
                String model = Build.MODEL;
                extInfoArray.put(model != null ? model : "");
                if ((identifiers == null ? null : identifiers.getAndroidAdvertiserId()) != null) {
                    extInfoArray.put(identifiers.getAndroidAdvertiserId());
                } else {
                    extInfoArray.put("");
                }
                extInfoArray.put("0");
                String fingerprint = Build.FINGERPRINT;
                b.l(fingerprint, "FINGERPRINT");
                boolean genericFingerprint = kotlin.text.StringsKt.startsWith(fingerprint, "generic", false);
                // 1 when the device looks like an emulator
                int emulator = 1;
                // The flag drops to 0 only when every test passes: the fingerprint starts with
                // neither "generic" nor "unknown", the model contains none of the three emulator
                // markers, the manufacturer does not contain Genymotion, brand and device do not
                // both start with "generic", and b.f("google_sdk", Build.PRODUCT) is false. A
                // fingerprint starting with "generic" keeps 1 without any other test being read.
                if (!genericFingerprint && !kotlin.text.StringsKt.startsWith(fingerprint, "unknown", false)) {
                    b.l(model, "MODEL");
                    if (!kotlin.text.StringsKt.contains(model, "google_sdk", false) && !kotlin.text.StringsKt.contains(model, "Emulator", false)
                            && !kotlin.text.StringsKt.contains(model, "Android SDK built for x86", false)) {
                        String manufacturer = Build.MANUFACTURER;
                        b.l(manufacturer, "MANUFACTURER");
                        if (!kotlin.text.StringsKt.contains(manufacturer, "Genymotion", false)) {
                            String brand = Build.BRAND;
                            b.l(brand, "BRAND");
                            boolean genericDevice = false;
                            if (kotlin.text.StringsKt.startsWith(brand, "generic", false)) {
                                String device = Build.DEVICE;
                                b.l(device, "DEVICE");
                                genericDevice = kotlin.text.StringsKt.startsWith(device, "generic", false);
                            }
                            if (!genericDevice && !b.f("google_sdk", Build.PRODUCT)) {
                                emulator = 0;
                            }
                        }
                    }
                }
                extInfoArray.put(emulator == 0 ? "0" : "1");
                Locale locale = com.facebook.internal.Utility.getCurrentLocale();
                extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                String extInfo = extInfoArray.toString();
                b.l(extInfo, "extInfoArray.toString()");
                bundle.putString("device_session_id", com.facebook.appevents.codeless.CodelessManager.getCurrentDeviceSessionID$facebook_core_release());
                bundle.putString("extinfo", extInfo);
                String path = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{appId}, 1));
                b.l(path, "java.lang.String.format(locale, format, *args)");
                // executeAndWait blocks this thread until the Graph API replies; a null JSON
                // object, like a missing or false is_app_indexing_enabled, leaves indexing
                // disabled.
                org.json.JSONObject responseJson = com.facebook.GraphRequest.Companion.newPostRequestWithBundle(null, path, bundle, null).executeAndWait().getJsonObject();
                AtomicBoolean indexingEnabled = com.facebook.appevents.codeless.b.g;
                indexingEnabled.set(responseJson != null && responseJson.optBoolean("is_app_indexing_enabled", false));
                if (!indexingEnabled.get()) {
                    com.facebook.appevents.codeless.b.e = null;
                } else {
                    com.facebook.appevents.codeless.f indexer = com.facebook.appevents.codeless.b.d;
                    if (indexer != null) {
                        indexer.a();
                    }
                }
                // Reached on both outcomes, so h ends false after each completed run; an exception
                // thrown earlier skips this reset.
                com.facebook.appevents.codeless.b.h = false;
                return;
            }
        }
    }

    /**
     * Payload comes first and kind second, the reverse of the field order.
     */
    public CheckoutRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
