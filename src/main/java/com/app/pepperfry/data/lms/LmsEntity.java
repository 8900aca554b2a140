package com.app.pepperfry.data.lms;

/** One LMS event waiting to be sent: the id it was queued under and its JSON body. */
public final class LmsEntity {
    public final String id;
    public final String body;

    public LmsEntity(String id, String body) {
        this.id = id;
        this.body = body;
    }
}
