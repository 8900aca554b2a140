package com.app.pepperfry.common.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;

import com.app.pepperfry.user.account.view.ItemActionListener;

import java.io.File;

/**
 * Passed to the image picker as "result_receiver"; a picked image (result 123, path under "file")
 * goes to the listener's onFileSelected.
 */
public class ResultReceiverListener extends ResultReceiver {

    public ClickListener listener;

    public ResultReceiverListener(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        String path = resultData == null ? null : resultData.getString("file");
        if (resultCode == 123 && path != null && listener != null) {
            listener.onFileSelected(new File(path));
        }
    }

    public interface ClickListener extends ItemActionListener<Object> {
        void onRemoveClick(Object data, View view, int position);

        /** A click in the photo list is a click on a photo's remove cross. */
        @Override
        default void onItemClick(Object item, View view, int position) {
            onRemoveClick(item, view, position);
        }
    }
}
