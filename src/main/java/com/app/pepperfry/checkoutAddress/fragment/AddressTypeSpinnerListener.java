/*
 * Reacts to a new choice in the add-address form's address-type spinner. Picking the position
 * already stored does nothing. Any other pick records whether index 0 was chosen, clears the pin
 * code, both address lines, city, state and landmark if an earlier choice exists, and refreshes
 * the field backgrounds. It then stores the new position and restyles the shown item. A stored
 * selectedPosition of -1 counts as no earlier choice, so the first pick keeps whatever the form
 * already holds.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.view.View;
import android.widget.AdapterView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class AddressTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddNewAddressFragment fragment;

    public AddressTypeSpinnerListener(AddNewAddressFragment addNewAddressFragment) {
        this.fragment = addNewAddressFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        View selectedView = adapterView == null ? null : adapterView.getChildAt(0);
        AddNewAddressFragment addNewAddressFragment = this.fragment;
        // Repeat callbacks for the same position stop here, so they never clear the form a second
        // time.
        if (addNewAddressFragment.selectedPosition == position) {
            return;
        }
        // This flag is true only for index 0. PinCodeValidationWatcher reads it to decide whether
        // pin checks run in address-book mode.
        addNewAddressFragment.isDefaultPosition = position == 0;
        // Switching from an earlier selection clears the address form
        if (addNewAddressFragment.selectedPosition != -1) {
            // The binding is fetched and checked again before each field. A null binding ends the
            // listener with a NullPointerException from throw null, leaving any later fields
            // uncleared.
            AddressFormBinding addressFormBinding = this.fragment.binding;
            if (addressFormBinding == null) {
                b.w("binding");
                throw null;
            }
            addressFormBinding.etPinCode.setText("");
            AddressFormBinding addressFormBinding2 = this.fragment.binding;
            if (addressFormBinding2 == null) {
                b.w("binding");
                throw null;
            }
            addressFormBinding2.etAddressLine1.setText("");
            AddressFormBinding addressFormBinding3 = this.fragment.binding;
            if (addressFormBinding3 == null) {
                b.w("binding");
                throw null;
            }
            addressFormBinding3.etAddressLine2.setText("");
            AddressFormBinding addressFormBinding4 = this.fragment.binding;
            if (addressFormBinding4 == null) {
                b.w("binding");
                throw null;
            }
            addressFormBinding4.etCity.setText("");
            AddressFormBinding addressFormBinding5 = this.fragment.binding;
            if (addressFormBinding5 == null) {
                b.w("binding");
                throw null;
            }
            addressFormBinding5.etState.setText("");
            AddressFormBinding addressFormBinding6 = this.fragment.binding;
            if (addressFormBinding6 == null) {
                b.w("binding");
                throw null;
            }
            addressFormBinding6.etLandmark.setText("");
        }
        // Backgrounds refresh on every real change, including the first one. selectedPosition is
        // written only after the clearing step, so the -1 check above always compares against the
        // previous choice.
        this.fragment.updateFieldBackgrounds();
        this.fragment.selectedPosition = position;
        // selectedView was read before the form was cleared. Styling matches the address spinner:
        // the colour follows address-book mode and the size is 14.
        if (selectedView != null) {
            PfTextView pfTextView = (PfTextView) selectedView;
            ViewExtensionsKt.setTextColorRes(pfTextView, this.fragment.getAddressViewModel().addressBookMode ? R.color.text_primary : R.color.text_secondary);
            pfTextView.setTextSize(14.0f);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
