/*
 * Shared, stateless Predicate for EmailOption items that decides from each option's getEnabled()
 * value checked against Boolean.TRUE; any other item type throws ClassCastException at the cast.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments;

import com.app.pepperfry.user.login_v2.data.model.domain.EmailOption;

import java.util.function.Predicate;

public final class EnabledItemPredicate
        implements Predicate {

    public static final EnabledItemPredicate INSTANCE = new EnabledItemPredicate();

    @Override
    public boolean test(Object obj) {
        EmailOption emailOption = (EmailOption) obj;
        int defaultValue = SelectEmailFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(emailOption, "it");
        return ch.qos.logback.core.pattern.util.b.f(emailOption.getEnabled(), Boolean.TRUE);
    }
}
