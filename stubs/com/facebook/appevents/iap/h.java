package com.facebook.appevents.iap;

import java.util.ArrayList;
import java.util.List;

/**
 * Minified billing-client wrapper as the SDK's purchase-history lambda (parked in the app) sees it:
 * r = the SKU ids of past purchases, a = query their SKU details, then run the follow-up. The real
 * wrapper keeps this private; without a billing connection there are no details to fetch, so the
 * follow-up runs at once.
 */
public class h {
    public static final b s = new b();
    public final List<String> r = new ArrayList<>();

    public static final class b {
    }

    public void a(List<String> skuIds, Runnable then) {
        then.run();
    }
}
