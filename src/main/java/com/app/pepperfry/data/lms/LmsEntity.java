package com.app.pepperfry.data.lms;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** One LMS event waiting to be sent: the id it was queued under and its JSON body. */
@Entity(tableName = "lms_entities", primaryKeys = {"id", "body"})
public final class LmsEntity {
    @NonNull
    public final String id;
    @NonNull
    public final String body;

    public LmsEntity(String id, String body) {
        this.id = id;
        this.body = body;
    }
}
