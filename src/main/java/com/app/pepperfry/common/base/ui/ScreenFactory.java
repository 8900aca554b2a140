package com.app.pepperfry.common.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.pepperfry.R;

/**
 * A bottom-bar tab: holds the tab's root screen and the screens opened on top of it in its own
 * child container, so each tab keeps its own back stack.
 */
public class ScreenFactory extends Fragment {

    public Fragment rootFragment;
    public FragmentManager childManager;
    /** Set to 1 when the tab is tapped again while shown. */
    public int tabReselected;

    public static ScreenFactory forTab(Fragment rootFragment) {
        ScreenFactory tab = new ScreenFactory();
        tab.rootFragment = rootFragment;
        return tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.childFragmentContainer);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        childManager = getChildFragmentManager();
        if (rootFragment != null && childManager.findFragmentById(R.id.childFragmentContainer) == null) {
            childManager.beginTransaction().add(R.id.childFragmentContainer, rootFragment).commit();
        }
    }
}
