package com.lormeto.cyfsecurity;

import android.app.Activity;

/**
 * Stand-in for the bot-detection SDK's challenge dialog (the SDK is not served here): state is the
 * dialog state (0 = not shown), ProgressCallback receives challenge progress.
 */
public class CCADialogActivity extends Activity {
    public static int state;

    public interface ProgressCallback {
        void onProgress(float progress);
    }
}
