/*
 * bind checks the home tab's six required children one at a time in a fixed order. Only when all
 * are found does it wrap the included blocks in their own bindings and build the instance. The
 * local id always holds the id currently being checked, so the single throw at the end names the
 * first view that was missing. The constructor only stores its arguments and makes clToast the
 * same object as root.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.pepperfry.R;

/**
 * Home tab layout (fragment_home_rd). The root coordinator doubles as clToast, the snackbar anchor.
 */
public final class FragmentHomeRdBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout clToast;
    public final AppCompatImageView imgClose;
    public final PhoneCollapseBinding layoutPhoneCollapse;
    public final PhoneExpandedBinding layoutPhoneExpanded;
    public final ToolbarBinding layoutToolBar;
    public final RecyclerView rvHome;
    public final ChatbotButtonBinding viewChatbot;

    public FragmentHomeRdBinding(CoordinatorLayout root, AppCompatImageView imgClose, PhoneCollapseBinding layoutPhoneCollapse,
                                 PhoneExpandedBinding layoutPhoneExpanded, ToolbarBinding layoutToolBar, RecyclerView rvHome,
                                 ChatbotButtonBinding viewChatbot) {
        this.root = root;
        this.clToast = root;
        this.imgClose = imgClose;
        this.layoutPhoneCollapse = layoutPhoneCollapse;
        this.layoutPhoneExpanded = layoutPhoneExpanded;
        this.layoutToolBar = layoutToolBar;
        this.rvHome = rvHome;
        this.viewChatbot = viewChatbot;
    }

    public static FragmentHomeRdBinding bind(View rootView) {
        // Checks run in the order imgClose, layoutPhoneCollapse, layoutPhoneExpanded,
        // layout_toolBar, rvHome, viewChatbot. For example, with imgClose present and the collapse
        // block missing, id has just been set to R.id.layoutPhoneCollapse when the nesting falls
        // through.
        int id = R.id.imgClose;
        AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
        if (imgClose != null) {
            id = R.id.layoutPhoneCollapse;
            View collapse = ViewBindings.findChildViewById(rootView, id);
            if (collapse != null) {
                id = R.id.layoutPhoneExpanded;
                View expanded = ViewBindings.findChildViewById(rootView, id);
                if (expanded != null) {
                    id = R.id.layout_toolBar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.rvHome;
                        RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
                        if (rvHome != null) {
                            id = R.id.viewChatbot;
                            View chatbot = ViewBindings.findChildViewById(rootView, id);
                            if (chatbot != null) {
                                // The nested binds run only after every lookup has succeeded, so a
                                // missing view never leaves a half-built child binding. The root
                                // must be a CoordinatorLayout or this cast throws
                                // ClassCastException.
                                return new FragmentHomeRdBinding((CoordinatorLayout) rootView, imgClose,
                                        PhoneCollapseBinding.bind(collapse), PhoneExpandedBinding.bind(expanded),
                                        new ToolbarBinding(toolbar, toolbar), rvHome, ChatbotButtonBinding.bind(chatbot));
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; the message carries the full resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
