/*
 * Receives entity lists as an androidx Observer through the shared instance. Each change passes
 * the list size to b.u, and a list of 20 or more entities goes to LmsTracker.flushPendingEntities
 * with false.
 */
package com.app.pepperfry.lms;

import androidx.lifecycle.Observer;

import java.util.List;

import ch.qos.logback.core.pattern.util.b;

public final class EntityListObserver implements Observer {
    public static final EntityListObserver instance = new EntityListObserver();

    @Override
    public final void onChanged(Object obj) {
        List entities = (List) obj;
        LmsTracker tracker = LmsTracker.instance;
        b.u("listenToChangesToEntities: ", entities.size());
        if (entities.size() >= 20) {
            LmsTracker.instance.flushPendingEntities(entities, false);
        }
    }
}
