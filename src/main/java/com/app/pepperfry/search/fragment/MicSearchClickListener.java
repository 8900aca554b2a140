/*
 * Clicking any view opens a new SearchFragment whose arguments carry "isFromMic" set to true,
 * added through Navigator2; the clicked view is never read, so the one shared instance can serve
 * every view.
 */
package com.app.pepperfry.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.pepperfry.common.navigation.Navigator2;

public final class MicSearchClickListener implements View.OnClickListener {
    public static final MicSearchClickListener instance = new MicSearchClickListener();


    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMic", true);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        Navigator2.INSTANCE.addFragment(searchFragment);

    }
}
