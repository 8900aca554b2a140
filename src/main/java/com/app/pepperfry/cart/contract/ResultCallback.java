package com.app.pepperfry.cart.contract;

public interface ResultCallback<T> {
    /**
     * The result arrives untyped as Object, so T does not constrain what is passed.
     */
    void onResult(Object result);
}
