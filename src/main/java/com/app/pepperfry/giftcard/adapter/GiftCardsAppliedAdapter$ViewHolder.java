package com.app.pepperfry.giftcard.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for GiftCardsAppliedAdapter. Its views are looked up by the matching _ViewBinding
 * class.
 */
class GiftCardsAppliedAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    protected GiftCardsAppliedAdapter$ViewHolder() {
        super(null);
    }

    /** The applied-card row reacts to no tap of its own. */
    @Override
    public void onClick(View view) {
    }
}
