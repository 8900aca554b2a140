package com.payu.socketverification.interfaces;

/** Stand-in: receives each PayU network answer with the tag the request was sent under. */
public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String result, String tag);
}
