package com.app.pepperfry.user.account.ui;

import android.view.KeyEvent;
import android.view.View;

import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class PreviousFieldKeyListener implements View.OnKeyListener {
    public final PfEditText previous;
    public final PfEditText source;

    // Delete on an empty field moves focus back to the end of the previous field
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key's down acts, as the up of a delete that emptied the field also comes here.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && ViewExtensionsKt.textString(source).length() == 0) {
            // The previous field is enabled first so it can take focus. The selection then puts
            // the cursor after its last character.
            previous.setEnabled(true);
            previous.requestFocus();
            previous.setSelection(ViewExtensionsKt.textString(previous).length());
            return true;
        }
        return false;
    }

    public PreviousFieldKeyListener(PfEditText source,
                                    PfEditText previous) {
        this.source = source;
        this.previous = previous;
    }
}
