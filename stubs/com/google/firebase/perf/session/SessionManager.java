package com.google.firebase.perf.session;

import android.content.Context;

/** Stand-in for Firebase Performance's SessionManager: b = start collecting for a new session (kept as current). */
public class SessionManager {
    public a_2 current;

    public static void b(SessionManager manager, Context context, a_2 session) { manager.current = session; }
}
