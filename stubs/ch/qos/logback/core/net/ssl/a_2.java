package ch.qos.logback.core.net.ssl;

import android.view.View;

/** A view check R8 merged into the minified ViewBindings class (whose findChildViewById callers now name ViewBindings). */
public final class a_2 {
    private a_2() {}
    /** True for views whose text must not be read (password and similar input fields). */
    public static boolean r(View view) {
        if (!(view instanceof android.widget.EditText)) return false;
        int type = ((android.widget.EditText) view).getInputType() & android.text.InputType.TYPE_MASK_VARIATION;
        return type == android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                || type == android.text.InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || type == android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    }
}
