/*
 * Key listener that makes a back key release close the given dialog and then pass the back press
 * on to the activity that holds it.
 */
package com.app.pepperfry.user.account.ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final CustomDialog dialog;

    // Dismisses the dialog and forwards the back press to the host activity
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both the press and the release of a key arrive here. Acting only on ACTION_UP handles
        // each back press once, and returning true marks that release as handled.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            // After dismiss the fragment may no longer be attached, so the activity is checked for
            // null before it is used.
            if (dialog.getActivity() != null) {
                dialog.getActivity().onBackPressed();
            }
            return true;
        }
        return false;
    }

    public BackKeyListener(CustomDialog dialog) {
        this.dialog = dialog;
    }
}
