/*
 * Checked exception with no fields and only the implicit no-argument constructor.
 */
package com.app.pepperfry.user.login;

public class LoginValidationException extends Exception {
}
