/*
 * Recolors an EditText's background drawable as focus changes: one color when it gains focus, the
 * other when it loses it.
 */
package com.app.pepperfry.kbase.extensions;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

public final  class UnderlineFocusListener implements View.OnFocusChangeListener {

      public final EditText editText;

      /**
       * Both colors are color resource ids, not ARGB values; they are resolved through the view's
       * context on each focus change.
       */
      public final int focusedColor;

      public final int unfocusedColor;

      public UnderlineFocusListener(EditText editText, int focusedColor, int unfocusedColor) {
         this.editText = editText;
         this.focusedColor = focusedColor;
         this.unfocusedColor = unfocusedColor;
      }

      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
      // The view argument is not used; the stored editText is always the one recolored.
      View underlined = this.editText;
      int focused = this.focusedColor;
      int unfocused = this.unfocusedColor;
      ch.qos.logback.core.pattern.util.b.m(underlined, "$this_focusUnderliner");
      // SRC_ATOP paints the color only over the drawable's existing pixels, so its shape is kept;
      // the EditText must have a background drawable, or this call throws a NullPointerException.
      underlined.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
              ContextCompat.getColor(underlined.getContext(), hasFocus ? focused : unfocused), BlendModeCompat.SRC_ATOP));
   }
}
