package com.payu.paymentparamhelper.siparams.enums;

/**
 * Kind of bank account the recurring debit is drawn from; only these two exist.
 */
public enum AccountType {

    /**
     * Current Account
     */
    CURRENT,
    /**
     * Savings Account
     */
    SAVINGS;
}
