package com.facebook;

/**
 * Minified GraphRequestBatch callback types as the SDK's posted progress lambda (parked in the app)
 * sees them: b.a = the batch-progress report.
 */
public final class w {
    private w() {}

    public interface a_2 {
    }

    public interface b extends a_2 {
        void a();
    }
}
