package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;

/** Minified name of KeyboardVisibilityEvent: a = setEventListener. */
public final class a_2 {
    private a_2() {}

    public static void a(Activity activity, KeyboardVisibilityEventListener listener) { KeyboardVisibilityEvent.setEventListener(activity, listener); }
}
