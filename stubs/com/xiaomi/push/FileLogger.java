package com.xiaomi.push;

import android.content.Context;
import com.xiaomi.channel.commonutils.logger.PushLogger;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Stand-in for the Xiaomi push SDK's file logger: appends each message to files/push.log. */
public final class FileLogger implements PushLogger {
    public static volatile FileLogger instance;
    private final File file;
    private String tag = "XiaomiPush";

    public FileLogger(Context context) { this.file = new File(context.getFilesDir(), "push.log"); }

    @Override public synchronized void log(String message) {
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(tag + ": " + message + "\n");
        } catch (IOException ignored) {
        }
    }

    @Override public void log(String message, Throwable t) { log(message + " " + android.util.Log.getStackTraceString(t)); }

    @Override public void setTag(String tag) { this.tag = tag; }
}
