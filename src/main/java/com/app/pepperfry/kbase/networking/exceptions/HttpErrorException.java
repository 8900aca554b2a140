/*
 * Checked Throwable that keeps its message both in the superclass and in a private field.
 */
package com.app.pepperfry.kbase.networking.exceptions;

public final  class HttpErrorException extends Throwable {

       private final String message;

       public HttpErrorException(String message) {
          super(message);
          this.message = message;
       }
}
