/*
 * Restyles the spinner's collapsed item whenever an address is picked. The first child of the
 * spinner is taken as the shown text view, coloured by the view model's address-book mode, then
 * given a fixed size.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class AddressSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddressFragment fragment;

    public AddressSpinnerListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A null spinner or a spinner with no child skips all styling. The cast below requires
        // that child to be a PfTextView, or it throws ClassCastException.
        View selectedView = adapterView == null ? null : adapterView.getChildAt(0);
        if (selectedView != null) {
            AddressFragment addressFragment = this.fragment;
            PfTextView pfTextView = (PfTextView) selectedView;
            int requestCode = AddressFragment.REQUEST_CODE;
            // Address-book mode picks text_primary and any other mode picks text_secondary. The
            // size is always reset to 14.
            ViewExtensionsKt.setTextColorRes(pfTextView, addressFragment.getAddressViewModel().addressBookMode ? R.color.text_primary : R.color.text_secondary);
            pfTextView.setTextSize(14.0f);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
