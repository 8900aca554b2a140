package com.app.pepperfry.common.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.fragment.app.Fragment;

/**
 * Passed to another screen as "result_receiver"; its result comes back to the callback screen as
 * an activity result with that request code.
 */
public class CallbackResultReceiver extends ResultReceiver {

    public Fragment callback;

    public CallbackResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Fragment target = callback;
        if (target != null && target.isAdded()) {
            Intent data = resultData == null ? null : new Intent().putExtras(resultData);
            target.onActivityResult(resultCode, Activity.RESULT_OK, data);
        }
    }
}
