/*
 * Holds the views of one address row exactly as passed in; the constructor only stores them, with
 * no lookup or null check. Besides the address texts, radio button and edit action, the row holds
 * a delete confirmation group: clDelete with its message and its cancel and delete buttons.
 * getRoot returns the row root.
 */
package com.app.pepperfry.databinding;

import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.model.animatable.k;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * One address row of the checkout address list (item_address_list_rd). The root doubles as
 * clAddressItem, the row's click target; layoutWhatsUpPromotion is the opt-in include.
 */
public final class ItemAddressListRdBinding {
    public final ConstraintLayout rootView;
    public final PfButton btCancel;
    public final PfButton btDelete;
    public final ConstraintLayout clDelete;
    /**
     * clAddressItem is a separate constructor argument; it is the same object as rootView only if
     * the caller passes the root for both.
     */
    public final ConstraintLayout clAddressItem;
    /**
     * The included promotion block is held with the type k as given, not as a View.
     */
    public final k layoutWhatsUpPromotion;
    public final RadioButton rbClick;
    public final PfTextView tvAddress;
    public final PfTextView tvDelete;
    public final PfTextView tvDeleteMessage;
    public final PfTextView tvDeliverCall;
    public final PfTextView tvEdit;
    public final PfTextView tvName;
    public final PfTextView tvTag;
    public final PfTextView tvTypeAddress;

    public ItemAddressListRdBinding(ConstraintLayout rootView, PfButton btCancel, PfButton btDelete, ConstraintLayout clDelete,
                                    ConstraintLayout clAddressItem, k layoutWhatsUpPromotion, RadioButton rbClick,
                                    PfTextView tvAddress, PfTextView tvDelete, PfTextView tvDeleteMessage,
                                    PfTextView tvDeliverCall, PfTextView tvEdit, PfTextView tvName, PfTextView tvTag,
                                    PfTextView tvTypeAddress) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btDelete = btDelete;
        this.clDelete = clDelete;
        this.clAddressItem = clAddressItem;
        this.layoutWhatsUpPromotion = layoutWhatsUpPromotion;
        this.rbClick = rbClick;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvDeleteMessage = tvDeleteMessage;
        this.tvDeliverCall = tvDeliverCall;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvTypeAddress = tvTypeAddress;
    }

    public ConstraintLayout getRoot() {
        // Returns rootView, not clAddressItem, even when the two differ.
        return rootView;
    }
}
