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
public final class CheckoutCallbacks implements io.reactivex.functions.c, com.facebook.internal.l.a_2,
        com.google.android.datatransport.runtime.scheduling.persistence.q.a_2 {
    public final int tag;

    public CheckoutCallbacks(int tag) {
        this.tag = tag;
    }

    /**
     * No shared instance exists for tag 6, so the timeout path in apply needs a CheckoutCallbacks
     * built with tag 6.
     */
    public static final CheckoutCallbacks tagZero = new CheckoutCallbacks(0);
    public static final CheckoutCallbacks tagOne = new CheckoutCallbacks(1);
    public static final CheckoutCallbacks tagTwo = new CheckoutCallbacks(2);
    public static final CheckoutCallbacks tagThree = new CheckoutCallbacks(3);
    public static final CheckoutCallbacks tagFour = new CheckoutCallbacks(4);
    public static final CheckoutCallbacks tagFive = new CheckoutCallbacks(5);
    public static final CheckoutCallbacks tagSeven = new CheckoutCallbacks(7);

    @Override
    public void a(boolean enabled) {
        try {
            switch(tag) {
                // Tag 4 handles the integrity setting; every other tag, including the
                // error-ignoring ones, takes the ANR path.
                case 4 -> onIntegrityFeatureChecked(enabled);
                default -> onAnrReportFeatureChecked(enabled);
            }
        } catch (Throwable e) {
            // Rethrows checked exceptions unchanged and unwrapped, since the interface method
            // cannot declare them.
            throw rethrow(e);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch(tag) {
            case 6 -> {
                Throwable throwableObj = (Throwable) obj;
                com.google.android.datatransport.b transportFactory = com.google.android.datatransport.runtime.scheduling.persistence.q.f;
                // The original throwable is kept as the cause of the timeout exception.
                throw new SynchronizationException("Timed out while trying to open db.", throwableObj);
            }
            default -> {
                // Returns the boxed result of moveToNext, so false marks an exhausted cursor.
                return ((Cursor)obj).moveToNext();
            }
        }
    }

    @Override
    public void c(Object obj) {
        // Every tag discards the throwable without any action.
        switch(tag) {
            case 0 -> ignoreError((Throwable) obj);
            case 1 -> ignoreClipError((Throwable) obj);
            case 2 -> ignoreSecondError((Throwable) obj);
            default -> ignoreDefaultError((Throwable) obj);
        }
    }

    private static void ignoreError(Throwable error) {
    }

    private static void ignoreClipError(Throwable error) {
        List<String> list = ClipViewModel.allowedKeys;
    }

    private static void ignoreSecondError(Throwable error) {
    }

    private static void ignoreDefaultError(Throwable error) {
    }

    /** Collects the string entries of the fetched settings array into the integrity set, or falls back to the default set. */
    private static void onIntegrityFeatureChecked(boolean enabled) throws Exception {
        // A false value leaves all integrity state untouched.
        if (enabled) {
            com.facebook.appevents.integrity.a_2 integrity = com.facebook.appevents.integrity.a_2.a_5;
            com.facebook.appevents.integrity.a_2.b_3 = true;
            com.facebook.internal.r settingsFetcher = com.facebook.internal.r.a;
            com.facebook.q sdk = com.facebook.q.a;
            String id = com.facebook.q.b();
            int i = 0;
            // With null settings, the set assignment below is skipped, so the previous value
            // stays.
            com.facebook.internal.o settings = com.facebook.internal.r.f(id, false);
            if (settings != null) {
                org.json.a_2 jsonArray = settings.n;
                HashSet set;
                // A missing or empty array gives null, which falls back to the default set. It is
                // never stored as an empty set.
                if (jsonArray != null && jsonArray.g() != 0) {
                    set = new HashSet<>();
                    int length = jsonArray.g();
                    if (length > 0) {
                        // Reads indices 0 to length-1 in order; for length 3, this reads 0, 1 and
                        // 2, then breaks when next reaches 3.
                        while (true) {
                            int next = i + 1;
                            String value = jsonArray.f(i);
                            ch.qos.logback.core.pattern.util.b.l(value, "jsonArray.getString(i)");
                            set.add(value);
                            if (next >= length) {
                                break;
                            }
                            i = next;
                        }
                    }
                } else {
                    set = null;
                }
                com.facebook.appevents.integrity.a_2.d = set == null
                        ? (HashSet) com.facebook.appevents.integrity.a_2.c_3.getValue() : set;
            }
        }
    }

    /** Starts the periodic ANR check once. */
    private static void onAnrReportFeatureChecked(boolean enabled) throws Exception {
        if (enabled) {
            com.facebook.internal.instrument.anrreport.e reporter = com.facebook.internal.instrument.anrreport.e.a;
            // The class lock together with getAndSet(true) makes the first enabled call the only
            // one that schedules. Later calls skip both the check and the scheduling.
            synchronized (com.facebook.internal.instrument.anrreport.e.class) {
                if (!com.facebook.internal.instrument.anrreport.e.b_3.getAndSet(true)) {
                    com.facebook.q sdk = com.facebook.q.a;
                    if (com.facebook.q.c()) {
                        com.facebook.internal.instrument.anrreport.e.a();
                    }
                    com.facebook.internal.instrument.anrreport.b tracker = com.facebook.internal.instrument.anrreport.b.a;
                    // Starts at once and repeats with a 500 ms delay between the end of one run
                    // and the start of the next.
                    com.facebook.internal.instrument.anrreport.b.c.scheduleWithFixedDelay(com.facebook.internal.instrument.anrreport.b.e,
                            0L, 500, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked exception pass as unchecked. The declared
     * RuntimeException return only lets callers write "throw", and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T) e; }
}
