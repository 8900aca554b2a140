package com.app.pepperfry.omnichannel.forms.mobileverification;

import android.view.KeyEvent;
import android.view.View;

import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

/**
 * Moves focus to the previous box when backspace is pressed in an empty box.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final PfEditText source;
    public final PfEditText previous;

    public BackspaceKeyListener(PfEditText source, PfEditText previous) {
        this.source = source;
        this.previous = previous;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PfEditText source = this.source;
        PfEditText previous = this.previous;
        // Key down and key up both reach this method; only key down is acted on.
        boolean handled = false;
        // Backspace on an empty field moves focus back to the previous field
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && ViewExtensionsKt.getTextString(source).length() == 0) {
            // The previous box may have been disabled, so it is enabled before it takes focus.
            previous.setEnabled(true);
            previous.requestFocus();
            // The cursor goes to the end so the next backspace deletes that box's last character.
            previous.setSelection(ViewExtensionsKt.getTextString(previous).length());
            handled = true;
        }
        return handled;
    }
}
