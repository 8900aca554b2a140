package androidx.core.app;

import android.content.Context;
import android.content.Intent;

/** Minified name of androidx.core.app.JobIntentService: d = onHandleWork, a = enqueueWork. */
public abstract class h extends JobIntentService {
    /** The job id the app's work is queued under. */
    static final int JOB_ID = 1000;

    public abstract void d(Intent intent);

    @Override protected void onHandleWork(Intent intent) { d(intent); }

    public static void a(Context context, Class<?> service, Intent work) { enqueueWork(context, service, JOB_ID, work); }
}
