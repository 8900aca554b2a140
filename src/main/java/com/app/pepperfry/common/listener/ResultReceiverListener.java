package com.app.pepperfry.common.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;

import com.app.pepperfry.user.account.view.ItemActionListener;

/**
 * Passed to the image picker as "result_receiver"; its result (123 with the path under "file" for a
 * picked image) goes to the listener's onActivityResult.
 */
public class ResultReceiverListener extends ResultReceiver {

    public ClickListener listener;

    public ResultReceiverListener(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (listener != null) {
            listener.onActivityResult(resultCode, resultData);
        }
    }

    public interface ClickListener extends ItemActionListener<Object> {
        void onRemoveClick(Object data, View view, int position);

        /** The picker's result: code 123 carries the image path under "file". */
        void onActivityResult(int requestCode, Bundle resultData);

        /** A click in the photo list is a click on a photo's remove cross. */
        @Override
        default void onItemClick(Object item, View view, int position) {
            onRemoveClick(item, view, position);
        }
    }
}
