package com.payu.paymentparamhelper.siparams.enums;

/**
 * How often the recurring amount is charged. ONCE and ADHOC are not fixed intervals, so code that
 * computes the next debit date cannot treat every value as a period.
 */
public enum Frequency {

    /**
     * Daily - Recurring amount will be charged on daily basis
     */
    DAILY,
    /**
     * Weekly - Recurring amount will be charged on weekly basis
     */
    WEEKLY,
    /**
     * Monthly - Recurring amount will be charged on monthly basis
     */
    MONTHLY,
    /**
     * Yearly - Recurring amount will be charged on yearly basis
     */
    YEARLY,
    /**
     * Once - Recurring amount will be charged on complete recurring value once
     */
    ONCE,
    /**
     * AdHoc - Recurring amount can be charged in any frequency or at any time
     */
    ADHOC;
}
