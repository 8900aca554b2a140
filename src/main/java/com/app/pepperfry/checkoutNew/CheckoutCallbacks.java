/*
 * Bundles several small callbacks into one class whose final int tag picks the branch at call
 * time. As an Rx Consumer it takes a Throwable and does nothing with it. As an apply callback it
 * either advances a Cursor or wraps a Throwable in a SynchronizationException. As a FeatureManager
 * callback it passes the enabled flag on to IntegrityManager or ANRHandler. The seven static
 * instances hold tags 0 to 5 and 7; since tag is the only field and it is final, one instance can
 * be shared by any number of callers.
 */
package com.app.pepperfry.checkoutNew;

import android.database.Cursor;

import com.app.pepperfry.clip.vm.ClipViewModel;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stateless callbacks shared through static instances; the tag selects the behaviour.
 */
public final class CheckoutCallbacks implements io.reactivex.functions.Consumer, com.facebook.internal.FeatureManager.Callback,
        com.google.android.datatransport.runtime.scheduling.persistence.q.a_2 {
    /**
     * Each switch names only a few tags and sends every other value to its default branch. For
     * example, tag 3 reaches ignoreDefaultError in accept and the Cursor branch in apply.
     */
    public final int tag;

    public CheckoutCallbacks(int tag) {
        this.tag = tag;
    }

    public static final CheckoutCallbacks tagZero = new CheckoutCallbacks(0);
    public static final CheckoutCallbacks tagOne = new CheckoutCallbacks(1);
    public static final CheckoutCallbacks tagTwo = new CheckoutCallbacks(2);
    public static final CheckoutCallbacks tagThree = new CheckoutCallbacks(3);
    public static final CheckoutCallbacks tagFour = new CheckoutCallbacks(4);
    public static final CheckoutCallbacks tagFive = new CheckoutCallbacks(5);
    public static final CheckoutCallbacks tagSeven = new CheckoutCallbacks(7);

    @Override
    public void onCompleted(boolean enabled) {
        try {
            switch(tag) {
                // Only tag 4 reaches the integrity switch; tags 0 to 3, 5 and 7 all reach the ANR
                // switch.
                case 4 -> onIntegrityFeatureChecked(enabled);
                default -> onAnrReportFeatureChecked(enabled);
            }
        } catch (Throwable e) {
            // The enable helpers declare Exception, which onCompleted cannot throw, so rethrow
            // passes the original Throwable out instead of wrapping it in a RuntimeException.
            throw rethrow(e);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch(tag) {
            case 6 -> {
                Throwable throwableObj = (Throwable) obj;
                com.google.android.datatransport.Encoding transportFactory = com.google.android.datatransport.runtime.scheduling.persistence.q.f;
                throw new SynchronizationException("Timed out while trying to open db.", throwableObj);
            }
            default -> {
                // Returns the boxed result of moveToNext, so each call advances the cursor one
                // row. From a fresh two-row cursor, three calls yield true, true, false.
                return ((Cursor)obj).moveToNext();
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch(tag) {
            // Every branch casts to Throwable first, so any other object throws ClassCastException
            // before a handler runs.
            case 0 -> ignoreError((Throwable) obj);
            case 1 -> ignoreClipError((Throwable) obj);
            case 2 -> ignoreSecondError((Throwable) obj);
            default -> ignoreDefaultError((Throwable) obj);
        }
    }

    /**
     * The error is accepted and dropped: nothing is logged, stored or rethrown.
     */
    private static void ignoreError(Throwable error) {
    }

    private static void ignoreClipError(Throwable error) {
        List<String> list = ClipViewModel.allowedKeys;
    }

    private static void ignoreSecondError(Throwable error) {
    }

    private static void ignoreDefaultError(Throwable error) {
    }

    /** The SDK's integrity switch: reads the fetched settings into its integrity set, or the default set. */
    private static void onIntegrityFeatureChecked(boolean enabled) throws Exception {
        // A false flag leaves the feature as it is; there is no call that turns it off.
        if (enabled) {
            com.facebook.appevents.integrity.IntegrityManager.enable();
        }
    }

    /** The SDK's ANR switch: sends stored ANR reports and starts the ANR check (once). */
    private static void onAnrReportFeatureChecked(boolean enabled) throws Exception {
        if (enabled) {
            com.facebook.internal.instrument.anrreport.ANRHandler.enable();
        }
    }

    /**
     * Because T is erased, the cast is unchecked and the same Throwable is thrown as is, checked
     * or not. The RuntimeException return type only lets callers write throw rethrow(e), so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T) e; }
}
