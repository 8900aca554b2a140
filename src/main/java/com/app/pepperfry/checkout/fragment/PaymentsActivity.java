package com.app.pepperfry.checkout.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Host of the card gateway's payment pages (started with the extras PAYU_TITLE and payuConfig). It runs the
 * payment it is given through the PayU SDK (a stand-in here, which answers unpaid) and returns the gateway's
 * answer under "payu_response", which the checkout reads for the order's status. Backed out of before the gateway
 * answers, it returns what a gateway returns then: cancelled, with no answer.
 */
public final class PaymentsActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable answer = () -> {
        com.payu.india.Model.f config = getIntent().getParcelableExtra("payuConfig");
        setResult(Activity.RESULT_OK, new Intent().putExtra("payu_response", com.payu.india.Payu.a_2.pay(config)));
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.postDelayed(answer, 1000); // the gateway's pages answer once the payment has run on them
    }

    @Override
    public void onBackPressed() {
        handler.removeCallbacks(answer);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
