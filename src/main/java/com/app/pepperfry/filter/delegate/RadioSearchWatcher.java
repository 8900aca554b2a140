/*
 * Filters a radio option list as the user types: after each edit it runs a new RadioItemFilter
 * over the adapter with the whole current text, while the other two callbacks do nothing.
 */
package com.app.pepperfry.filter.delegate;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.pepperfry.filter.adapter.RadioFilterAdapter;
import com.app.pepperfry.filter.adapter.RadioFilterAdapter.RadioItemFilter;

public final class RadioSearchWatcher
        implements TextWatcher {

    public final RadioFilterAdapter adapter;

    public RadioSearchWatcher(RadioFilterAdapter adapter) {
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
        new RadioItemFilter(adapter).filter(String.valueOf(s));
    }

}
