package com.app.pepperfry.checkout.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Host of the card gateway's payment pages (started with the extras PAYU_TITLE and payuConfig). It runs the
 * payment it is given through the PayU SDK (a stand-in here, which answers unpaid) and returns the gateway's
 * answer under "payu_response", which the checkout reads for the order's status.
 */
public final class PaymentsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.payu.india.Model.f config = getIntent().getParcelableExtra("payuConfig");
        setResult(Activity.RESULT_OK, new Intent().putExtra("payu_response", com.payu.india.Payu.a_2.pay(config)));
        finish();
    }
}
