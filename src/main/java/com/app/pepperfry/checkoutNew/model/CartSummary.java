package com.app.pepperfry.checkoutNew.model;

/** Amounts of the cart at the payment step. */
public final class CartSummary {
    public float walletAmount;
    public float payableAmount;
    public boolean prepaid;

    public float getPayableAmount() { return payableAmount; }
    public boolean isPrepaid() { return prepaid; }
}
