package com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y;

import com.app.pepperfry.R;

import java.util.Objects;

/**
 * Swaps login screens inside the one container R.id.fragmentContainerUserAuth, which is fixed at
 * construction.
 */
public final class UserAuthNavigator {

    public final int containerId;
    public final y fragmentManager;

    public UserAuthNavigator(y fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.containerId = R.id.fragmentContainerUserAuth;
    }

    public static void replaceFragment(UserAuthNavigator navigator, Fragment fragment) {
        // A null navigator fails here, before any transaction is created.
        Objects.requireNonNull(navigator);
        y fragmentManager = navigator.fragmentManager;
        int containerId = navigator.containerId;
        ch.qos.logback.core.pattern.util.b.m(fragmentManager, "<this>");
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.g(containerId, fragment, null);
        transaction.d();
    }
}
