package com.akamai.botman;

/** One edit of a watched text field: when, which field, and whether text was appended. */
public final class TextChangeEvent {
    public final long timestamp;
    public final int sourceId;
    public final boolean isAppend;

    public TextChangeEvent(long timestamp, int sourceId, boolean isAppend) {
        this.timestamp = timestamp;
        this.sourceId = sourceId;
        this.isAppend = isAppend;
    }
}
