/*
 * Abstract base holder for address rows bound to AddressModel; its tvDefault view is filled in by
 * the matching view-binding class.
 */
package com.app.pepperfry.user.account.adapter;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.legacy.util.BindingViewHolder;
import com.app.pepperfry.user.account.model.AddressModel;

public abstract class AddressListAdapter$ViewHolder extends BindingViewHolder<AddressModel> {

    PfTextView tvDefault;

    protected AddressListAdapter$ViewHolder() {
        super(null);
    }
}
