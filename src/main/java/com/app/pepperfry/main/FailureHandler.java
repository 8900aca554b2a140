/*
 * Serves as two kinds of callback. As an RxJava Consumer it receives values that it casts to
 * Throwable. As a FeatureManager callback it starts Facebook app events when the feature check
 * reports enabled. Three shared instances differ only in type, and type only selects between two
 * branches in accept.
 */
package com.app.pepperfry.main;

import com.app.pepperfry.user.login.ui.AccountStatusFragment;

import io.reactivex.functions.Consumer;

public final class FailureHandler implements Consumer, com.facebook.internal.FeatureManager.Callback {

    public final int type;


    public FailureHandler(int type) {
        this.type = type;

    }

    // Errors are ignored
    @Override
    public final void accept(Object t) {
        // Both branches cast to Throwable, so any other value passed to accept throws
        // ClassCastException.
        switch (this.type) {
            case 0 :{
                Throwable t1 = (Throwable)t;
                break;
            }

            default:{
                Throwable t2 = (Throwable)t;
                break;
            }
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // false does nothing.
        if (enabled) {
            // The SDK's app-events start: fetches the app settings, then turns on its sub-features.
            com.facebook.appevents.AppEventsManager.start();
        }
    }

    /**
     * Type 2 falls into the default branch, the same as type 1.
     */
    public static final FailureHandler FIRST_HANDLER = new com.app.pepperfry.main.FailureHandler(0);
    public static final FailureHandler SECOND_HANDLER = new com.app.pepperfry.main.FailureHandler(1);
    public static final FailureHandler THIRD_HANDLER = new com.app.pepperfry.main.FailureHandler(2);
    /** The handler the push-token registration uses. */
    public static final FailureHandler instance = FIRST_HANDLER;

}
