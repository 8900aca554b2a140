/*
 * URL span that keeps URLSpan's link styling but draws the text without an underline.
 */
package com.app.pepperfry.kbase.extensions;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final  class NoUnderlineUrlSpan extends URLSpan {

      public NoUnderlineUrlSpan(String url) {
         super(url);
      }

      @Override
      public final void updateDrawState(TextPaint ds) {
      ch.qos.logback.core.pattern.util.b.m(ds, "ds");
      // The superclass turns the underline on, so it has to run before the underline is switched
      // off.
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
   }
}
