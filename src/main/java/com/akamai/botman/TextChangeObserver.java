/*
 * Watches text edits for one source id and reports each change to java.util.Observable observers
 * as a TextChangeEvent. The event carries the uptime, the source id, and whether the text grew by
 * more than one character. While f.h is above 50, no notifications are sent. f.g is reset whenever
 * edits switch to a different source.
 */
package com.akamai.botman;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

public final class TextChangeObserver extends Observable implements TextWatcher {
    /**
     * This value is shared by all instances. Its start value of -1 makes the first change of any
     * source reset f.g.
     */
    public static int lastSourceId = -1;
    public final int sourceId;
    public int previousLength;
    public boolean isAppend;

    public TextChangeObserver(int sourceId) {
        this.previousLength = 0;
        this.isAppend = false;
        this.sourceId = sourceId;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (lastSourceId != this.sourceId) {
            ch.qos.logback.core.joran.conditional.f.g = 0;
            lastSourceId = this.sourceId;
        }
        try {
            ++ch.qos.logback.core.joran.conditional.f.h;
            // Growth of two or more characters in a single change counts as an append. Pasting
            // "abc" into "xy" gives 5 - 2 = 3 > 1, but typing one letter or deleting does not.
            if (s.length() - this.previousLength > 1) {
                this.isAppend = true;
            } else {
                this.isAppend = false;
            }
            this.previousLength = s.length();
            if (ch.qos.logback.core.joran.conditional.f.h <= 50L) {
                Long timestamp = SystemClock.uptimeMillis();
                // Exceptions thrown by observers are swallowed here, so the null notification
                // below still runs.
                if (ch.qos.logback.core.joran.conditional.f.g < 9) {
                    try {
                        this.setChanged();
                        this.notifyObservers(new TextChangeEvent(timestamp.longValue(), this.sourceId, this.isAppend));
                    } catch (Exception e) {
                    }
                }

                if (ObservationState.sendImmediately) {
                    this.setChanged();
                    this.notifyObservers((Object) null);
                }
            }
        } catch (Exception e) {
            com.payu.gpay.utils.c.f(e);
        }

    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
