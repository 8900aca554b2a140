package com.app.pepperfry.cart.fragment.gst;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ch.qos.logback.core.net.ssl.g;

import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.your_orders.models.AddedItemsModel;
import com.facebook.internal.f0;
import com.facebook.internal.l;
import com.facebook.internal.o;
import com.facebook.internal.r;
import com.facebook.s;
import com.facebook.w;
import com.google.android.datatransport.runtime.scheduling.persistence.q;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * One class serves several callback interfaces, and each method switches on kind. In a(), kind 3
 * runs the event deactivation setup and every other kind runs the crash-shield branch. In apply(),
 * kind 2 returns its input, kind 5 runs the context query, and every other kind tests a cursor.
 */
public final class GstMultiCallback implements net.yslibrary.android.keyboardvisibilityevent.b, io.reactivex.functions.c,
        io.reactivex.functions.e, l.a_2, q.a_2 {
    public static final GstMultiCallback CRASH_SHIELD_TOGGLE;
    public static final GstMultiCallback DEFAULT_CALLBACK;
    public static final GstMultiCallback EVENT_DEACTIVATION_TOGGLE;
    public static final GstMultiCallback IDENTITY_MAPPER;
    public static final GstMultiCallback PASS_THROUGH;
    public static final GstMultiCallback SQL_CONTEXT_LOADER;
    public static final GstMultiCallback SQL_CONTEXT_QUERY;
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
    public final void c(Object error) {
        // Errors are ignored.
    }

    @Override
    public void a(boolean enabler) {
        switch (this.kind) {
            case 3:
                // Does nothing when the flag is false.
                if (!enabler) {
                    return;
                }
                com.facebook.appevents.eventdeactivation.a_2 deactivationManager =
                        com.facebook.appevents.eventdeactivation.a_2.a;
                // The flag is set before parsing and stays set even if the parsing below throws,
                // because every exception is swallowed.
                com.facebook.appevents.eventdeactivation.a_2.b_3 = true;
                synchronized (deactivationManager) {
                    try {
                        o settings = r.f(com.facebook.q.b(), false);
                        if (settings != null) {
                            String filterJson = settings.m;
                            if (filterJson != null && filterJson.length() > 0) {
                                org.json.b filters = new org.json.b(filterJson);
                                // The list is cleared only when non-empty filter JSON is present.
                                // Otherwise the earlier entries stay.
                                com.facebook.appevents.eventdeactivation.a_2.c.clear();
                                Iterator iterator = filters.keys();
                                while (iterator.hasNext()) {
                                    String key = (String) iterator.next();
                                    org.json.b eventConfig = filters.getJSONObject(key);
                                    if (eventConfig != null) {
                                        // A flagged event goes into the deprecated set and gets no
                                        // parameter entry. That set is never cleared here, so keys
                                        // pile up across calls.
                                        if (eventConfig.optBoolean("is_deprecated_event")) {
                                            HashSet deprecatedEvents = com.facebook.appevents.eventdeactivation.a_2.d;
                                            deprecatedEvents.add(key);
                                            continue;
                                        }
                                        org.json.a_2 params = eventConfig.optJSONArray("deprecated_param");
                                        com.facebook.appevents.eventdeactivation.a_2.a_3 deprecatedEvent =
                                                new com.facebook.appevents.eventdeactivation.a_2.a_3(key,
                                                        new ArrayList<>());
                                        // Without a deprecated_param array the event keeps an
                                        // empty parameter list.
                                        if (params != null) {
                                            deprecatedEvent.b = f0.g(params);
                                        }
                                        com.facebook.appevents.eventdeactivation.a_2.c.add(deprecatedEvent);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                if (!enabler) {
                    return;
                }
                com.facebook.internal.instrument.crashreport.c.a_2 crashShield =
                        com.facebook.internal.instrument.crashreport.c.b_3;
                // The handler is installed only once and is built from the previous default
                // handler. A repeat call logs "Already enabled!" and keeps the existing one.
                synchronized (crashShield) {
                    if (com.facebook.q.c())
                        crashShield.a();
                    if (com.facebook.internal.instrument.crashreport.c.d_3 != null) {
                        String str = com.facebook.internal.instrument.crashreport.c.c_3;
                        Log.w(str, "Already enabled!");
                    } else {
                        com.facebook.internal.instrument.crashreport.c.d_3 = new com.facebook.internal.instrument.crashreport.c(
                                Thread.getDefaultUncaughtExceptionHandler());
                        Thread.setDefaultUncaughtExceptionHandler(com.facebook.internal.instrument.crashreport.c.d_3);
                    }
                }
                l.b feature = l.b.CrashShield;
                if (l.c(feature)) {
                    g.c = true;
                    if (com.facebook.q.c() && !f0.B()) {
                        File instrumentDirectory = com.facebook.drawee.backends.pipeline.b.r();
                        File[] reports;
                        // A missing directory and a failed listing both become an empty array, so
                        // no requests are built.
                        if (instrumentDirectory == null) {
                            reports = new File[0];
                        } else {
                            reports = instrumentDirectory.listFiles(com.facebook.internal.instrument.c.a);
                            if (reports == null) {
                                reports = new File[0];
                            }
                        }
                        ArrayList<s> requests = new ArrayList<>();
                        for (File report : reports) {
                            com.facebook.internal.instrument.b data = com.facebook.internal.instrument.b.a_2.a(report);
                            // Reports that fail c() are skipped, and a report whose JSON put
                            // throws is dropped silently.
                            if (data.c()) {
                                org.json.b params = new org.json.b();
                                try {
                                    params.put("crash_shield", data.toString());
                                    s.c graphRequests = s.j;
                                    // If b() returned "123", the path would be "123/instruments".
                                    String path = String.format("%s/instruments", com.facebook.q.b());
                                    requests.add(graphRequests.j(null, path, params,
                                            new com.facebook.internal.instrument.a_2(data)));
                                } catch (JSONException ignored) {
                                }
                            }
                        }
                        // All reports go out as one batch, and nothing is sent when no report
                        // qualified.
                        if (!requests.isEmpty()) {
                            w batch = new w(requests);
                            s.j.d(batch);
                        }
                    }
                }
                feature = l.b.ThreadCheck;
                l.c(feature);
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
                // Returns only contexts that have at least one event. DISTINCT collapses a context
                // with several events into a single row. The query has no placeholders, so the
                // argument array is empty.
                return (List) q.v(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), androidx.room.g.f);
            default:
                Cursor cursor = (Cursor) obj;
                // Gives true for one or more rows and false for zero.
                return Boolean.valueOf(cursor.getCount() > 0);
        }
    }

    // Called when the keyboard visibility changes.
    @Override
    public final void e(boolean visible) {
        // The visible flag is ignored, so the bottom bar is hidden on every change, whether the
        // keyboard opens or closes.
        BottomBarController.instance.hideBottomBar();
    }
}
