/*
 * Checked Throwable whose message is held only by the superclass.
 */
package com.app.pepperfry.kbase.networking.exceptions;

public final  class NoConnectionException extends Throwable {

      public NoConnectionException(String message) {
         super(message);
      }
}
