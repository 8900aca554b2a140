package com.app.pepperfry.kbase.extensions;

/** extractDigits under the facade name one Java caller uses. */
public final class StringExtensionsKt {
    private StringExtensionsKt() {}

    public static String extractDigits(String input) {
        return FormatExtensionsKt.extractDigits(input);
    }
}
