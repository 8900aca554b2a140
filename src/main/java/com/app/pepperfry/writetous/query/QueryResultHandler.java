package com.app.pepperfry.writetous.query;

import com.app.pepperfry.writetous.query.models.OrderDetails;

/**
 * Sends a query request to the repository and hands any error back to the view model.
 */
public final class QueryResultHandler implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {

  public final WriteToUsQueryViewModel viewModel;

  public QueryResultHandler(WriteToUsQueryViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Expects an OrderDetails and returns the repository's fetchOrderDetails result for it; any
   * other input type throws ClassCastException.
   */
  @Override
  public final Object apply(Object o) {
    OrderDetails it = (OrderDetails) o;
    ch.qos.logback.core.pattern.util.b.m(it, "it");
    return viewModel.repository.fetchOrderDetails(it);
  }

  /**
   * Expects a Throwable and passes it to the view model's handleError.
   */
  @Override
  public final void accept(Object o) {
    Throwable it = (Throwable) o;
    ch.qos.logback.core.pattern.util.b.l(it, "it");
    this.viewModel.handleError(it);
  }
}
