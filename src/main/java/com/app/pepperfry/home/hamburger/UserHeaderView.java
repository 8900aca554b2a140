package com.app.pepperfry.home.hamburger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.pepperfry.home.hamburger.listeners.HamburgerItemListener;

/**
 * Drawer header (user name, account, wallet, sign-up buttons). Its buttons report to the listener;
 * listener, hamburgerItemListener and hamburgerListener always hold the same listener.
 */
public class UserHeaderView extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_ID = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int INIT_STATE = 0;

    public HamburgerItemListener listener;
    public HamburgerItemListener hamburgerItemListener;
    public HamburgerItemListener hamburgerListener;

    public UserHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setUserHeaderViewListener(HamburgerItemListener listener) {
        this.listener = listener;
        this.hamburgerItemListener = listener;
        this.hamburgerListener = listener;
    }
}
