package com.app.pepperfry.studio.fragment;

import androidx.fragment.app.Fragment;

/**
 * The older studio landing screen; its toolbar back button returns through the host activity.
 */
public class StudioLandingFragment extends Fragment {
    public static final String TAG = "StudioLandingFragment";
}
