/*
 * Sets grid cell widths for the account screen list: positions 0 and the last position get a span
 * size of 2, and every other position gets 1.
 */
package com.app.pepperfry.user.account.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.pepperfry.user.account.adapter.MyAccountAdapter;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProfileFragment owner;

    public HeaderSpanSizeLookup(ProfileFragment owner) {
        this.owner = owner;
    }

    // The first and last items span both columns, all others take one
    @Override
    public int getSpanSize(int position) {
        // Position 0 is checked before the adapter is read. With 5 items, positions 0 and 4 return
        // 2 and positions 1 to 3 return 1. With a single item, position 0 is both first and last
        // and returns 2.
        if (position == 0) {
            return 2;
        }
        MyAccountAdapter adapter = owner.accountAdapter;
        // accountAdapter must already be set on the owner, because it is read for every position
        // except 0.
        if (position == adapter.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }
}
