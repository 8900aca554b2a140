package ch.qos.logback.core.joran.conditional;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * R8-merged statics parked under this name: SafeParcelWriter calls, the app's keyboard helpers and
 * the bot-detection SDK's event counters.
 */
public final class f {
    private f() {}

    /** Event counters of the bot-detection code (e, f: window events by kind; g, h: text changes; i: touches). */
    public static int e, f, g, i;
    public static long h;
    /** Image format marker compared by the image pipeline code ("unknown"). */
    public static int n = -1;

    public static int I(Parcel out, int header) { return SafeParcelWriter.beginObjectHeader(out); }
    public static void J(Parcel out, int start) { SafeParcelWriter.finishObjectHeader(out, start); }
    public static void w(Parcel out, int id, double v) { SafeParcelWriter.writeDouble(out, id, v); }
    public static void E(Parcel out, int id, String v) { SafeParcelWriter.writeString(out, id, v, false); }
    public static void t(Parcel out, int id, float v) { SafeParcelWriter.writeFloat(out, id, v); }
    public static void x(Parcel out, int id, int v) { SafeParcelWriter.writeInt(out, id, v); }
    public static void C(Parcel out, int id, long v) { SafeParcelWriter.writeLong(out, id, v); }
    public static void D(Parcel out, int id, Parcelable v, int flags) { SafeParcelWriter.writeParcelable(out, id, v, flags, false); }
    public static void z(Parcel out, int id, IBinder v) { SafeParcelWriter.writeIBinder(out, id, v, false); }
    public static void A(Parcel out, int id, boolean v) { SafeParcelWriter.writeBoolean(out, id, v); }
    public static void t(Parcel out, int id, boolean v) { SafeParcelWriter.writeBoolean(out, id, v); }
    public static void A(Parcel out, int id, int v) { SafeParcelWriter.writeInt(out, id, v); }

    /** True when the value is null or its text is empty. */
    public static boolean isNullOrEmpty(Object x) { return x == null || x.toString().isEmpty(); }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Hides the soft keyboard of the view's window. */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the soft keyboard when the context is an activity. */
    public static void hideKeyboardIfActivity(Context context) {
        if (context instanceof Activity) hideKeyboard((Activity) context);
    }
}
