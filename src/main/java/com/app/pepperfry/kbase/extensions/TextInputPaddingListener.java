/*
 * Global-layout callback that pads the second child of a TextInputLayout on every layout pass.
 */
package com.app.pepperfry.kbase.extensions;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.material.textfield.TextInputLayout;

public final  class TextInputPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

      public final TextInputLayout layout;

      public TextInputPaddingListener(TextInputLayout layout) {
         this.layout = layout;
      }

      @Override
      public final void onGlobalLayout() {
      ViewGroup group = this.layout;
      ch.qos.logback.core.pattern.util.b.m(group, "$this_apply");
      // Index 1 exists only with at least two children; with fewer, nothing changes.
      if (group.getChildCount() > 1) {
         View child = group.getChildAt(1);
         if (child != null) {
            // 1 and 4 go through dpToPx for left and top padding, and right and bottom are set to
            // 0.
            child.setPadding(FormatExtensionsKt.dpToPx(1), FormatExtensionsKt.dpToPx(4), 0, 0);
         }
      }
   }
}
