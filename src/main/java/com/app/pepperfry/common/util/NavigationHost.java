package com.app.pepperfry.common.util;

import androidx.fragment.app.Fragment;

/** The activity that holds the screens; Navigator2 hands every navigation to it. */
public interface NavigationHost {
    void popAll();

    /** One step back in the current stack. */
    void popBackStack();

    void popToFragment(Class<? extends Fragment> fragmentClass);

    void showFragment(Fragment fragment, String tag);

    void openFragment(Fragment fragment, String tag);

    void selectTab(String tag);

    void replaceFragment(Fragment fragment, boolean backStack);

    void addFragment(Fragment fragment);

    /** Same as selectTab. */
    default void navigateToTab(String tag) {
        selectTab(tag);
    }

    void dismissLoader();
}
