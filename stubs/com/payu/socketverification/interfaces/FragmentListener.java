package com.payu.socketverification.interfaces;

/** Stand-in: told when a fragment-hosted payment has finished. */
public interface FragmentListener {
    void onPaymentFinished();
}
