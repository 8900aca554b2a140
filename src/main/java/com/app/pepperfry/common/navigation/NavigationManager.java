package com.app.pepperfry.common.navigation;

import androidx.fragment.app.Fragment;

/** Pops the current tab's screens back to the given screen. */
public final class NavigationManager {
    private NavigationManager() {}

    public static void popBackStack(Class<? extends Fragment> fragmentClass) {
        Navigator2.instance.popToFragment(fragmentClass);
    }
}
