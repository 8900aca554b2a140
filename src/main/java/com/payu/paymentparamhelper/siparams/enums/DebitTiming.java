package com.payu.paymentparamhelper.siparams.enums;

/**
 * Where the actual debit may fall relative to the specified date or time.
 */
public enum DebitTiming {

    /**
     * On - The debit must be done on that date/time specified.
     */
    ON,
    /**
     * Before - The debit must be done before the date/time specified.
     */
    BEFORE,
    /**
     * After - The debit must be done after the date/time specified.
     */
    AFTER;
}
