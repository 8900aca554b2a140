/*
 * Turns a builder's settings into a styled TextView inside a non-focusable PopupWindow and places
 * it under the anchor view. The constructor copies text, colours, typeface, size, padding, width
 * limit and a rounded background from the builder, and wires tap dismissal. show then positions
 * the window.
 */
package com.app.pepperfry.tooltip;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.pepperfry.tooltip.view.TooltipBuilder;

/** A tooltip shown in a popup window just below its anchor view. */
public class TooltipPopup {
    public final View anchorView;
    public final PopupWindow popupWindow;

    public TooltipPopup(TooltipBuilder b) {
        anchorView = b.anchorView;
        TextView textView = new TextView(b.context);
        textView.setText(b.text);
        textView.setTextColor(b.textColor);
        textView.setGravity(b.textGravity);
        if (b.typeface != null) textView.setTypeface(b.typeface);
        // A size of 0 or less keeps the TextView's default; any set size is taken in pixels, not
        // sp.
        if (b.textSize > 0) textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, b.textSize);
        // Padding is truncated to whole pixels and applied on all four sides.
        int padding = (int) b.padding;
        textView.setPadding(padding, padding, padding, padding);
        if (b.maxWidth > 0) textView.setMaxWidth(b.maxWidth);
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.backgroundColor);
        background.setCornerRadius(b.cornerRadius);
        textView.setBackground(background);
        // Not focusable, so the popup does not take input focus from the screen beneath it.
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(b.cancelable);
        if (b.dismissOnClick) {
            // Tap-to-dismiss is decided once, here; changing the builder's flag after build has no
            // effect on this popup.
            textView.setOnClickListener(v -> popupWindow.dismiss());
        }
    }

    public void show() {
        // On API 24 and later with an Activity context, the popup is placed by window coordinates
        // at the anchor's left and bottom. Example: an anchor at (40, 300) with height 60 puts the
        // popup at (40, 360).
        if (Build.VERSION.SDK_INT >= 24 && anchorView.getContext() instanceof Activity) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            View decorView = ((Activity) anchorView.getContext()).getWindow().getDecorView();
            popupWindow.showAtLocation(decorView, 0, location[0], anchorView.getHeight() + location[1]);
        } else {
            // Otherwise the platform's drop-down placement below the anchor is used.
            popupWindow.showAsDropDown(anchorView);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
