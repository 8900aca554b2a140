package com.app.pepperfry.common.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;

import com.app.pepperfry.user.account.view.ItemActionListener;

/**
 * Passed to the image picker as "result_receiver"; hands each picker result to the screen.
 */
public class ImageResultReceiver extends ResultReceiver {

    private ClickListener clickListener;

    public ImageResultReceiver(Handler handler) {
        super(handler);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (clickListener != null) {
            clickListener.onFragmentResult(resultCode, resultData);
        }
    }

    public interface ClickListener extends ItemActionListener<Object> {
        void onFragmentResult(int requestCode, Bundle data);

        void onItemRemoveClick(Object model, View view, int position);

        /** A click in the image list is a click on an image's remove cross. */
        @Override
        default void onItemClick(Object item, View view, int position) {
            onItemRemoveClick(item, view, position);
        }
    }
}
