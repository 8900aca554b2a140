/*
 * Binds the category landing page. inflate creates the coordinator root and optionally attaches
 * it. It then looks up the toolbar, list, phone collapse and expanded blocks, close icon and
 * chatbot button and hands them to the constructor. Included blocks are wrapped in their own
 * bindings. No lookup is checked here, so a missing plain view such as rvClp or imgClose is stored
 * as null.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;

/**
 * View references of fragment_clp_rd.xml (the category landing page); the root is the snackbar
 * anchor clToast.
 */
public final class FragmentClpRdBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout clToast;
    public final ToolbarBinding layoutToolBar;
    public final RecyclerView rvClp;
    public final PhoneCollapseBinding layoutPhoneCollapse;
    public final PhoneExpandedBinding layoutPhoneExpanded;
    public final AppCompatImageView imgClose;
    public final ChatbotButtonBinding viewChatbot;

    public FragmentClpRdBinding(CoordinatorLayout root, ToolbarBinding layoutToolBar, RecyclerView rvClp,
                                PhoneCollapseBinding layoutPhoneCollapse, PhoneExpandedBinding layoutPhoneExpanded,
                                AppCompatImageView imgClose, ChatbotButtonBinding viewChatbot) {
        this.root = root;
        // clToast is the same object as root, so anything anchored to clToast is anchored to the
        // whole page's coordinator.
        this.clToast = root;
        this.layoutToolBar = layoutToolBar;
        this.rvClp = rvClp;
        this.layoutPhoneCollapse = layoutPhoneCollapse;
        this.layoutPhoneExpanded = layoutPhoneExpanded;
        this.imgClose = imgClose;
        this.viewChatbot = viewChatbot;
    }

    public static FragmentClpRdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_clp_rd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The toolbar's id is layout_toolBar, with an underscore, which differs from the field
        // name layoutToolBar.
        Toolbar toolbar = view.findViewById(R.id.layout_toolBar);
        // ToolbarBinding receives the same Toolbar object for both of its arguments.
        return new FragmentClpRdBinding((CoordinatorLayout) view, new ToolbarBinding(toolbar, toolbar),
                view.findViewById(R.id.rvClp),
                PhoneCollapseBinding.bind(view.findViewById(R.id.layoutPhoneCollapse)),
                PhoneExpandedBinding.bind(view.findViewById(R.id.layoutPhoneExpanded)),
                view.findViewById(R.id.imgClose),
                ChatbotButtonBinding.bind(view.findViewById(R.id.viewChatbot)));
    }
}
