package com.app.pepperfry.studio.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the older studio screens; the back button returns through the host activity.
 */
public class BaseStudioFragment extends Fragment {
    public static final int REQUEST_CODE = 1001;
}
