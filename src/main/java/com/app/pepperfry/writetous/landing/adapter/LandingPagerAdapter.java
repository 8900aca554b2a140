/*
 * Supplies the two pages of a ViewPager2 landing screen. Position 0 is the query fragment, which
 * gets the order id in its arguments; any other position gets a new escalation fragment with no
 * arguments.
 */
package com.app.pepperfry.writetous.landing.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.pepperfry.writetous.escalate.WriteToUsEscalateFragment;
import com.app.pepperfry.writetous.query.WriteToUsQueryFragment;

public final class LandingPagerAdapter extends FragmentStateAdapter {

    public final String orderId;

    public LandingPagerAdapter(FragmentActivity activity, String orderId) {
        super(activity);
        this.orderId = orderId;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new WriteToUsQueryFragment();
                Bundle bundle = new Bundle();
                // The order id is stored under the key grvp, so the query fragment must read that
                // same key; a null orderId is stored as null.
                bundle.putString("grvp", orderId);
                fragment.setArguments(bundle);
                break;
            default:
                fragment = new WriteToUsEscalateFragment();
                break;
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
