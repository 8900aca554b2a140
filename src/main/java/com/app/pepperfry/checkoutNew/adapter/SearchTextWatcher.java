/*
 * Filters a BankListAdapter as the user types: after every text change a new BankFilter is created
 * on that adapter and run with the whole current text.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {
    public final BankListAdapter adapter;

    public SearchTextWatcher(BankListAdapter bankListAdapter) {
	this.adapter = bankListAdapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
	BankListAdapter bankListAdapter = this.adapter;
	// Fails fast with NullPointerException if this watcher was built without an adapter.
	Objects.requireNonNull(bankListAdapter);
	bankListAdapter.new BankFilter().filter(String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
