/*
 * On a long press, copies the held text to the clipboard through StringUtils under a fixed label,
 * then shows a short toast naming the copied text.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.Toast;

import com.app.pepperfry.common.util.StringUtils;

public final class CopyOnLongClickListener implements View.OnLongClickListener {
    public final String text;

    public CopyOnLongClickListener(String text) {
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        StringUtils.copyToClipboard(view.getContext(), "Storefront Order", text);
        Toast.makeText(view.getContext(), text + " copied to clipboard", Toast.LENGTH_SHORT).show();
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
