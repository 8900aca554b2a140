/*
 * Key listener that sends focus back to an earlier input field when the user presses the key
 * checked below inside an empty field. Both fields are fixed at construction. The source field is
 * only read; the previous field is enabled, focused and has its cursor moved to the end of its
 * trimmed text.
 */
package com.app.pepperfry.user.login.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final PfEditText previousField;
    public final PfEditText sourceField;

    public BackspaceFocusListener(PfEditText source, PfEditText previous) {
        this.sourceField = source;
        this.previousField = previous;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Backspace on an empty field moves focus back to the previous field.
        if (keyCode == 67 && ViewExtensionsKt.getTrimmedText(this.sourceField).length() == 0) {
            // The previous field is enabled before focus is requested.
            this.previousField.setEnabled(true);
            this.previousField.requestFocus();
            // The cursor goes to the trimmed text's length: trimmed text "12" puts it at index 2.
            this.previousField.setSelection(ViewExtensionsKt.getTrimmedText(this.previousField).length());
            // Returning true consumes the event, so the empty source field gets no default
            // handling for it.
            return true;
        }
        // Other keys, and this key in a non-empty field, fall through to normal handling.
        return false;
    }
}
