package com.app.pepperfry.common.exceptions;

/** No network connection is available. */
public class NoInternetException extends Exception {
    public NoInternetException(String message) {
        super(message);
    }
}
