package com.payu.crashlogger.request;

import com.bugsnag.android.x0;
import com.google.android.gms.internal.measurement.l0;

/**
 * Stores the info about the error logs which includes:
 * 1. Message
 * 2. Logger
 * 3. platform
 * 4. culprit
 * 5. transaction
 * 6. environment
 * 7. release
 * 8. Metadata
 * 9. Extras
 * 10. Breadcrumbs
 * 11. Exception
 * 12. Attachment
 * 13. Contexts
 *
 */
public final class Event  {

    /**
     * The string fields up to transaction default to empty. environment, release and the object
     * fields stay null until they are set.
     */
    public String message = "";
    public String logger = "";
    public String platform = "";
    public String culprit = "";
    public String transaction = "";
    public String environment ;
    public String release ;
    public l0 metadata;
    public com.google.android.play.core.internal.a_2 extras ;
    public x0 breadcrumbs ;
    public Exceptions exception;
    public com.facebook.fresco.animation.bitmap.wrapper.a_2 attachment ;
    public Contexts contexts ;

    /** Filled by CrashHandler for the stored JSON event. */
    public String sourceSdk;
    public String debugUuid;
    public Exceptions exceptions;
    public l0 tags;
    public com.facebook.fresco.animation.bitmap.wrapper.a_2 threads;
    public String timestamp;
    public com.google.android.play.core.internal.a_2 user;
    public String eventId;
    public String level;
    public x0 sdk;
}
