/*
 * One class serves several callback interfaces, and the behaviour of each call is chosen by the
 * kind stored in the instance; the seven shared constants hold kinds 0 through 6. accept ignores
 * its argument for every kind. onCompleted turns on event deactivation for kind 3 and crash
 * reporting for all other kinds. apply returns its input, runs a query or tests a cursor,
 * depending on the kind, and the keyboard callback hides the bottom bar whatever the kind. Only
 * the kind decides the branch, so CRASH_SHIELD_TOGGLE (kind 0) and EVENT_DEACTIVATION_TOGGLE (kind
 * 1) both reach the crash-reporting branch.
 */
package com.app.pepperfry.cart.fragment.gst;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;


import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.your_orders.models.AddedItemsModel;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.scheduling.persistence.q;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public final class GstMultiCallback implements net.yslibrary.android.keyboardvisibilityevent.b, io.reactivex.functions.Consumer,
        io.reactivex.functions.Function, FeatureManager.Callback, q.a_2 {
    public static final GstMultiCallback CRASH_SHIELD_TOGGLE;
    public static final GstMultiCallback DEFAULT_CALLBACK;
    public static final GstMultiCallback EVENT_DEACTIVATION_TOGGLE;
    public static final GstMultiCallback IDENTITY_MAPPER;
    public static final GstMultiCallback PASS_THROUGH;
    public static final GstMultiCallback SQL_CONTEXT_LOADER;
    public static final GstMultiCallback SQL_CONTEXT_QUERY;
    /**
     * Read only by onCompleted and apply; accept and the keyboard callback behave the same for
     * every kind.
     */
    public final int kind;

    static {
        GstMultiCallback consumer = new GstMultiCallback(0);
        CRASH_SHIELD_TOGGLE = consumer;
        GstMultiCallback consumer2 = new GstMultiCallback(1);
        EVENT_DEACTIVATION_TOGGLE = consumer2;
        GstMultiCallback function = new GstMultiCallback(2);
        IDENTITY_MAPPER = function;
        GstMultiCallback consumer3 = new GstMultiCallback(3);
        PASS_THROUGH = consumer3;
        GstMultiCallback function2 = new GstMultiCallback(4);
        SQL_CONTEXT_LOADER = function2;
        GstMultiCallback function3 = new GstMultiCallback(5);
        SQL_CONTEXT_QUERY = function3;
        GstMultiCallback consumer4 = new GstMultiCallback(6);
        DEFAULT_CALLBACK = consumer4;
    }

    public GstMultiCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object error) {
        // Errors are ignored.
    }

    @Override
    public void onCompleted(boolean enabler) {
        // Both branches are the SDK's own feature callbacks; they hand on to its public switches.
        switch (this.kind) {
            case 3:
                if (!enabler) {
                    return;
                }
                com.facebook.appevents.eventdeactivation.EventDeactivationManager.enable();
                return;
            default:
                if (!enabler) {
                    return;
                }
                // Installs the crash handler once (a repeat call logs "Already enabled!").
                com.facebook.internal.instrument.crashreport.CrashHandler.Companion.enable();
                // Exception analysis and crash shielding are enabled only when the CrashShield
                // feature flag is on as well as the completed flag.
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    com.facebook.internal.instrument.ExceptionAnalyzer.enable();
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.enable();
                }
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                AddedItemsModel addedItemsModel = (AddedItemsModel) obj;
                return addedItemsModel;
            case 5:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Returns only contexts that still have at least one row in events; the join
                // repeats a context once per matching event, and DISTINCT collapses those repeats.
                return (List) q.v(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), androidx.room.g.f);
            default:
                Cursor cursor = (Cursor) obj;
                // Used by kind 4 and by every kind other than 2 and 5. For example, a cursor with
                // 3 rows gives true and an empty cursor gives false.
                return Boolean.valueOf(cursor.getCount() > 0);
        }
    }

    // Called when the keyboard visibility changes.
    @Override
    public final void e(boolean visible) {
        BottomBarController.instance.hideBottomBar();
    }
}
