package com.app.pepperfry.checkoutNew;

import io.reactivex.functions.Action;

/** The completion step of the change-password call; the result consumers do the work. */
public final class o implements Action {
    public static final o c = new o();

    private o() {
    }

    @Override
    public void run() {
    }
}
