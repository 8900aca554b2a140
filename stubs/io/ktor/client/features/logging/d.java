package io.ktor.client.features.logging;

/** A ktor logging Logger that R8 named d: writes each message to the Android log. */
public final class d implements Logger {
    @Override public void log(String message) { android.util.Log.v("Logger Ktor =>", message); }
}
