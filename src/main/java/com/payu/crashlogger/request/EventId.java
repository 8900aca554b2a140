package com.payu.crashlogger.request;

import java.util.UUID;

/**
 *
 * Keeps/Stores Info about the Event Id generated
 */

public final class EventId {

    public EventId(UUID uuid) {
        // the given uuid is stored as is; a null one (CrashHandler passes null) draws a random one
        UUID randomUuid = uuid != null ? uuid : UUID.randomUUID();
        ch.qos.logback.core.pattern.util.b.k(randomUuid);
        this.uuid = randomUuid;
    }

    static {
        new UUID(0L, 0L);
    }

    /**
     * The no-argument constructor draws a random version 4 UUID, so separately created ids
     * differ in practice.
     */
    public  EventId() {
        UUID randomUuid = UUID.randomUUID();
        ch.qos.logback.core.pattern.util.b.k(randomUuid);
        this.uuid = randomUuid;
    }

    public String toString() {
        String uuidString = this.uuid.toString();

        return kotlin.text.StringsKt.replace(uuidString, "-", "", false);
    }

    public boolean equals( Object other) {
        // Matching ids must be of exactly the EventId class and hold equal UUIDs.
        return this == other ? true : (other != null && ch.qos.logback.core.pattern.util.b.f(EventId.class, other.getClass()) ? this.uuid.compareTo(((EventId)other).uuid) == 0 : false);
    }

    public int hashCode() {
        return this.uuid.hashCode();
    }

    public final UUID uuid;
}
