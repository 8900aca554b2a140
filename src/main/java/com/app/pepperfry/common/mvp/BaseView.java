package com.app.pepperfry.common.mvp;

/** Any view a presenter can drive. */
public interface BaseView {
}
