package com.app.pepperfry.kbase.networking.exceptions;

/** A request the app refuses to send because its input is not valid; the message says why. */
public final class ValidationException extends Throwable {

    public ValidationException(String message) {
        super(message);
    }
}
