package androidx.room;

import com.xiaomi.channel.commonutils.logger.PushLogger;

/** The Xiaomi push SDK's two-way logger that R8 parked under this name: sends each message to both loggers (either may be null). */
public final class s implements PushLogger {
    private final PushLogger first, second;

    public s(PushLogger first, PushLogger second) { this.first = first; this.second = second; }

    @Override public void log(String message) {
        if (first != null) first.log(message);
        if (second != null) second.log(message);
    }

    @Override public void log(String message, Throwable t) {
        if (first != null) first.log(message, t);
        if (second != null) second.log(message, t);
    }

    @Override public void setTag(String tag) {
        if (first != null) first.setTag(tag);
        if (second != null) second.setTag(tag);
    }
}
