/*
 * Swaps fragments inside the fixed fragmentContainerUserAuth container, using the FragmentManager
 * given at construction.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.pepperfry.R;

import java.util.Objects;

public final class UserAuthNavigator {

    public final int containerId;
    public final FragmentManager fragmentManager;

    public UserAuthNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.containerId = R.id.fragmentContainerUserAuth;
    }

    public static void replaceFragment(UserAuthNavigator navigator, Fragment fragment) {
        Objects.requireNonNull(navigator);
        FragmentManager fragmentManager = navigator.fragmentManager;
        int containerId = navigator.containerId;
        ch.qos.logback.core.pattern.util.b.m(fragmentManager, "<this>");
        // Replaces whatever fragment is in the container, with no tag and no back-stack entry, so
        // Back does not return to the previous fragment; commit() runs later and throws if the
        // host's state was already saved.
        fragmentManager.beginTransaction().replace(containerId, fragment, null).commit();
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(this, fragment);
    }
}
