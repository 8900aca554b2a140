/*
 * Callback that receives the EditText whose text just changed, so one listener can serve several
 * fields.
 */
package com.app.pepperfry.user.account;

import android.widget.EditText;

public interface TextChangeListener {
    void onFieldChanged(EditText editText);
}
