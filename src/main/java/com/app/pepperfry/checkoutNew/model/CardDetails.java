package com.app.pepperfry.checkoutNew.model;

/** Card fields as typed on the payment page, with the result of their local checks. */
public final class CardDetails {
    public final String cardNumber;
    public final String cardHolderName;
    public final String cvv;
    public final String expiry;
    public final boolean isValid;
    /** The same number and name under the names the EMI card rows read. */
    public final String number;
    public final String name;

    /** The last argument is the caller's default-value mask and is not stored. */
    public CardDetails(CharSequence cardNumber, CharSequence cardHolderName, CharSequence cvv,
                       CharSequence expiry, boolean isValid, int mask) {
        this.cardNumber = cardNumber == null ? null : cardNumber.toString();
        this.cardHolderName = cardHolderName == null ? null : cardHolderName.toString();
        this.cvv = cvv == null ? null : cvv.toString();
        this.expiry = expiry == null ? null : expiry.toString();
        this.isValid = isValid;
        this.number = this.cardNumber;
        this.name = this.cardHolderName;
    }
}
