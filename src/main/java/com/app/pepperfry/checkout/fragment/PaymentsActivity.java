package com.app.pepperfry.checkout.fragment;

import android.app.Activity;
import android.os.Bundle;

/**
 * Host of the card gateway's payment pages (started with the extras PAYU_TITLE and payuConfig).
 * The gateway SDK is not part of this build, so no payment can be taken here: the activity closes
 * at once with RESULT_CANCELED, which the checkout treats as an unpaid, cancelled payment.
 */
public final class PaymentsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
