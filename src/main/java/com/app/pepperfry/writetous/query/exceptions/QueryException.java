/*
 * A Throwable that only carries a message and extends Throwable directly, not Exception.
 */
package com.app.pepperfry.writetous.query.exceptions;

public final class QueryException extends Throwable {
  public QueryException(String message) {
    super(message);
  }
}
