/*
 * Checked Throwable that keeps its message both in the superclass and in a private field.
 */
package com.app.pepperfry.kbase.networking.exceptions;

public final class ApiErrorException extends Throwable {

      private final String message;

      public ApiErrorException(String message) {
         super(message);
         this.message = message;
      }
}
