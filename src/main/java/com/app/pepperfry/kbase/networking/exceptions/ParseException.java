/*
 * Checked Throwable whose message is held only by the superclass.
 */
package com.app.pepperfry.kbase.networking.exceptions;

public final  class ParseException extends Throwable {

      public ParseException(String message) {
         super(message);
      }
}
