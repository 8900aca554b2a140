/*
 * Decides activation by config identity, not by fetch time as Firebase does, and saves nothing as
 * the active config.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.f;

/** Minified Remote Config activate step: with a fetched config newer than the active one, activation succeeds (true). */
public class a_2 implements Continuation<java.util.List<Task<?>>, Task<Boolean>> {
    private final b config;
    private final Task<f> fetched, activated;

    public a_2(b config, Task<f> fetched, Task<f> activated) { this.config = config; this.fetched = fetched; this.activated = activated; }

    @Override public Task<Boolean> then(Task<java.util.List<Task<?>>> ignored) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        return Tasks.forResult(!activated.isSuccessful() || activated.getResult() != fetched.getResult());
    }
}
