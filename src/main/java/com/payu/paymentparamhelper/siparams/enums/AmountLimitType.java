package com.payu.paymentparamhelper.siparams.enums;

/**
 * Says whether the specified amount is a ceiling or the exact debit.
 */
public enum AmountLimitType {

    /**
     * Max - the amount is upto the specified amount
     */
    MAX,
    /**
     * Exact - the amount is exactly the specified amount
     */
    EXACT;
}
