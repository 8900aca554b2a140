package com.payu.socketverification.core;

import android.os.AsyncTask;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

/**
 * Stand-in for the PayU SDK's network task. No PayU server can be reached here, so every request
 * answers with a failed result and no payment is made (unpaid).
 */
public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String tag;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override protected String doInBackground(PayUNetworkAsyncTaskData... data) {
        return "{\"status\":0,\"result\":{\"status\":\"failure\"},\"message\":\"payment gateway not available\"}";
    }

    @Override protected void onPostExecute(String result) { listener.onPayuNetworkAsyncTaskResponse(result, tag); }
}
