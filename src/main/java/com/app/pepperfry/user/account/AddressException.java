/*
 * Checked exception with no fields or message, built only through the default constructor.
 */
package com.app.pepperfry.user.account;

public class AddressException extends Exception {
}
