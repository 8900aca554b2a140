/*
 * Filters a check option list as the user types: after every edit it runs a new CheckItemFilter
 * over the adapter with the box's whole current text, while the other two callbacks do nothing.
 */
package com.app.pepperfry.filter.delegate;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.pepperfry.filter.adapter.CheckFilterAdapter;
import com.app.pepperfry.filter.adapter.CheckFilterAdapter.CheckItemFilter;

public final class CheckboxSearchWatcher implements TextWatcher {

    public final CheckFilterAdapter adapter;

    public CheckboxSearchWatcher(CheckFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        new CheckItemFilter(this.adapter).filter(String.valueOf(s));
    }
}
