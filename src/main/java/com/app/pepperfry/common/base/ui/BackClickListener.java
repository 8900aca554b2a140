/*
 * Stateless click listener that pops the navigator's back stack; BaseFragment.setupToolbarWithBack
 * puts its single shared instance on the toolbar navigation icon.
 */
package com.app.pepperfry.common.base.ui;

import android.view.View;

import com.app.pepperfry.common.navigation.Navigator2;

public final class BackClickListener implements View.OnClickListener {
    public final static BackClickListener instance;

    public final void onClick( final View view ) {
        int noId = BaseFragment.NO_ID;
        Navigator2.instance.popBackStack();
    }

    static {
        instance = new BackClickListener();
    }

}
