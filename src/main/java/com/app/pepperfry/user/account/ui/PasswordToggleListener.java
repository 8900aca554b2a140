/*
 * Touch listener that switches an edit text's password between hidden and shown when a touch is
 * released over its right drawable, and swaps the eye icon to match.
 */
package com.app.pepperfry.user.account.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.pepperfry.R;

public final class PasswordToggleListener implements View.OnTouchListener {
    public final AppCompatEditText et;

    // Tapping the end drawable switches between hidden and visible password text
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable, so one must be set, and the touch
        // counts only if its x is within that drawable's width of the view's right edge.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getRawX() >= et.getRight() - et.getCompoundDrawables()[2].getBounds().width()) {
            if (et.getTransformationMethod() instanceof PasswordTransformationMethod) {
                // Setting the transformation to null shows the plain text. Swapping the icon
                // replaces the right drawable, so the next touch is measured against the new
                // icon's width.
                et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_eye_off, 0);
                et.setTransformationMethod(null);
            } else {
                et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_eye_on, 0);
                et.setTransformationMethod(new PasswordTransformationMethod());
            }
            // Returning true consumes the release so it is not handled again as an ordinary touch.
            // Other events, and touches outside the icon, return false and go on as usual.
            return true;
        }
        return false;
    }

    public PasswordToggleListener(AppCompatEditText et) {
        this.et = et;
    }
}
