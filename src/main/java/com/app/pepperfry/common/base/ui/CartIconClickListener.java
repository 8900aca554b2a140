/*
 * Stateless listener behind the toolbar cart badge: each click builds a new CartFragment with
 * event_source "cart icon" and buy_now false and passes it to the navigator's replaceFragment with
 * true. BaseFragment.onCreateOptionsMenu attaches the single shared instance to the cart count
 * container.
 */
package com.app.pepperfry.common.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.common.navigation.Navigator2;

public final class CartIconClickListener implements View.OnClickListener {
    public final static CartIconClickListener instance;

    public final void onClick( final View view ) {
        int noId = BaseFragment.NO_ID;

        Navigator2 navigator2 = Navigator2.instance;

        Bundle bundle = new Bundle();
        bundle.putString( "event_source",
                "cart icon" );

        bundle.putBoolean( "buy_now",
                false );

        Fragment cartFragment = new CartFragment();
        cartFragment.setArguments( bundle );

        navigator2.replaceFragment( cartFragment,
                true );
    }

    static {
        instance = new CartIconClickListener();
    }

}
