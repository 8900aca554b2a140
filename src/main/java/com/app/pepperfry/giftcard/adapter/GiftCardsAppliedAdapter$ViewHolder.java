/*
 * Row holder for an applied gift card. Its cardNumber text view is filled in when ButterKnife.bind
 * runs in the constructor, through the matching generated ViewBinding class.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.pepperfry.common.view.widgets.PfTextView;

class GiftCardsAppliedAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    PfTextView cardNumber;

    protected GiftCardsAppliedAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** The applied-card row reacts to no tap of its own. */
    @Override
    public void onClick(View view) {
    }
}
