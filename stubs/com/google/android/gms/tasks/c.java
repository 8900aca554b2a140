package com.google.android.gms.tasks;

/** Minified name of com.google.android.gms.tasks.Continuation: then is called with the task as a j. */
public interface c<TResult, TContinuationResult> extends Continuation<TResult, TContinuationResult> {
    TContinuationResult then(j<TResult> task) throws Exception;
    @Override default TContinuationResult then(Task<TResult> task) throws Exception { return then(j.w(task)); }
}
