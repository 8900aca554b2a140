/*
 * Two payment mode constants, whose ordinals follow declaration order.
 */
package com.app.pepperfry.checkoutNew;

public enum PaymentMode {
    PAYTM,
    PAYU
}
