package com.payu.upisdk;

/** The PayU UPI SDK's resources, served from the app's. */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int payu_gpay_module_is_not_imported = com.app.pepperfry.R.string.payu_gpay_module_is_not_imported;
    }
}
