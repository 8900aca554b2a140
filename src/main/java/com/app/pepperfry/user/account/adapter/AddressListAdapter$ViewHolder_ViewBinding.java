/*
 * Looks up the tvDefault text view in an address row and stores it on the given view holder.
 */
package com.app.pepperfry.user.account.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter$ViewHolder addressListAdapter$ViewHolder, View view) {
        // The lookup fails with an error naming the field if the row layout has no tvDefault id or
        // that view is not a PfTextView.
        PfTextView tvDefault = (PfTextView) Utils.castView(Utils.findRequiredView(view, R.id.tvDefault, "field 'tvDefault'"), R.id.tvDefault, "field 'tvDefault'", PfTextView.class);
        addressListAdapter$ViewHolder.tvDefault = tvDefault;
    }

    /** The views are left in place; nothing reads them after the screen is gone. */
    @Override
    public void unbind() {
    }
}
