/*
 * Two shared listeners route clicks by an integer mode: searchClick opens a fresh SearchFragment
 * with "isFromMic" false, the opposite of the mic listener's flag, and changePwdClick asks
 * Navigator2 for the "change_pwd" screen with a null second argument.
 */
package com.app.pepperfry.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.pepperfry.common.navigation.Navigator2;

public final class SearchActionClickListener implements View.OnClickListener {
    public static final SearchActionClickListener searchClick = new SearchActionClickListener(0);
    public static final SearchActionClickListener changePwdClick = new SearchActionClickListener(1);
    /**
     * Fixed at construction; only 0 is singled out, so 1 and every other value take the default
     * branch.
     */
    public final int mode;


    @Override
    public final void onClick(View v) {
        // mode 0 opens the search screen, any other mode the change password screen
        switch(this.mode){
            case 0:{
                // A new Bundle and fragment are built on each click, so nothing carries over from
                // an earlier search screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromMic", false);
                SearchFragment searchFragment = new SearchFragment();
                searchFragment.setArguments(bundle);
                Navigator2.INSTANCE.addFragment(searchFragment);

            }break;
            default:{
                Navigator2.INSTANCE.openScreen("change_pwd", null);
            }
        }
    }

    public SearchActionClickListener(int mode) {
        this.mode = mode;
    }
}
