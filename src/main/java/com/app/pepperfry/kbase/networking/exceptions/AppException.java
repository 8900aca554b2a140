package com.app.pepperfry.kbase.networking.exceptions;

/*
 * Bit 1 of defaultsMask sets extra to "", bit 2 replaces message with "".
 * */
public final  class AppException extends Throwable {

    public final String extra;
   private final String message;
     public AppException(String message, int defaultsMask) {
      super((defaultsMask & 2) != 0 ? "" : message);
      extra = (defaultsMask & 1) != 0 ? "" : null;
      this.message = (defaultsMask & 2) != 0 ? "" : message;
   }

     /**
      * Mask 3 sets both bits, so extra and message become empty strings, never null.
      */
     public AppException() {
      this(null, 3);
   }
 
    /** The kind of error, shown as the dialog's text: extra under the name ErrorHandler reads. */
    public String getErrorType() {
        return extra;
    }
}
