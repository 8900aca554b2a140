/*
 * Checked Throwable that keeps its message both in the superclass and in a private field, so
 * callers must catch or declare it.
 */
package com.app.pepperfry.kbase.networking.exceptions;

public final  class UnauthorizedException extends Throwable {

      private final String message;

      public UnauthorizedException(String message) {
         super(message);
         this.message = message;
      }
}
