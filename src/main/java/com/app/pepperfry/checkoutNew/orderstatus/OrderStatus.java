/*
 * Enumerates three order states, CONFIRMED, CANCELLED and PENDING, in that ordinal order.
 */
package com.app.pepperfry.checkoutNew.orderstatus;

public enum OrderStatus {
	CONFIRMED, CANCELLED, PENDING
}
