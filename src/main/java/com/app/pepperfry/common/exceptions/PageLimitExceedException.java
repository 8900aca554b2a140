package com.app.pepperfry.common.exceptions;

/** No page is left to load. */
public class PageLimitExceedException extends Exception {
    public PageLimitExceedException(String message) {
        super(message);
    }
}
