/*
 * One class serves as an RxJava error consumer, a FeatureManager callback and a q.a_2
 * implementation, with preset instances told apart by selector. accept discards whatever it
 * receives in every branch. apply reads a single long from a cursor. onCompleted sets
 * com.facebook.q.n when the flag it gets is true. Only accept looks at selector.
 */
package com.app.pepperfry.common.analytics.generic;

import android.database.Cursor;

import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.scheduling.persistence.q;

public final class CallbackSelector implements io.reactivex.functions.Consumer, FeatureManager.Callback, q.a_2 {
    /**
     * Chooses the branch in accept; values 2 to 4 all take the default branch.
     */
    public final int selector;

    public static final CallbackSelector ZERO_CALLBACK = new CallbackSelector(0);
    public static final CallbackSelector ONE_CALLBACK = new CallbackSelector(1);
    public static final CallbackSelector TWO_CALLBACK = new CallbackSelector(2);
    public static final CallbackSelector THREE_CALLBACK = new CallbackSelector(3);
    public static final CallbackSelector FOUR_CALLBACK = new CallbackSelector(4);
    /** The error consumer that drops the error. */
    public static final CallbackSelector INSTANCE = ONE_CALLBACK;

    public CallbackSelector(int selector) {
        this.selector = selector;
    }

    // Errors are ignored.
    @Override
    public final void accept(Object o) {
        switch (selector) {
            case 0: {
                Throwable error = (Throwable) o;
                MetadataApi service = ProductAnalyticsSender.analyticsService;
                return;
            }
            case 1: {
                Throwable error = (Throwable) o;
                return;
            }
            default: {
                Throwable error = (Throwable) o;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object o) {
        // Returns the first column of the next row as a Long, or null when the cursor has no
        // further row. The cursor is advanced by this call.
        Cursor cursor = (Cursor) o;
        com.google.android.datatransport.Encoding defaultEncoding = q.f;
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final void onCompleted(boolean isAppLinkEnabled) {
        // A false flag leaves com.facebook.q.n unchanged.
        if (isAppLinkEnabled) {
            com.facebook.q.n = true;
        }
    }
}
