/*
 * Inflates layout_vip_emi_parent_view, checks six children in a fixed order, and wraps the root,
 * bank logo, chevron, tenure RecyclerView and bank name in a binding. As in the child binding, i
 * tracks the id being looked up, so a missing view is named in the thrown NullPointerException.
 * llItemsView and viewTop are only checked, not kept.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class VipEmiParentBinding {
    public final AppCompatImageView imgBankLogo;
    public final AppCompatImageView imgChevronDown;
    public final RecyclerView rvTenureList;
    public final ConstraintLayout root;
    public final PfTextView tvBankName;

    public VipEmiParentBinding(ConstraintLayout root, AppCompatImageView imgBankLogo, AppCompatImageView imgChevronDown, RecyclerView rvTenureList, PfTextView tvBankName) {
        this.root = root;
        this.imgBankLogo = imgBankLogo;
        this.imgChevronDown = imgChevronDown;
        this.rvTenureList = rvTenureList;
        this.tvBankName = tvBankName;
    }

    public static VipEmiParentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add binding.root to a parent itself.
        View rootView = inflater.inflate(R.layout.layout_vip_emi_parent_view, parent, false);
        int i = R.id.imgBankLogo;
        AppCompatImageView imgBankLogo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgBankLogo);
        if (imgBankLogo != null) {
            i = R.id.imgChevronDown;
            AppCompatImageView imgChevronDown = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgChevronDown);
            if (imgChevronDown != null) {
                i = R.id.llItemsView;
                // llItemsView is cast as a ConstraintLayout and must exist, but it is not stored.
                if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.llItemsView)) != null) {
                    i = R.id.rvTenureList;
                    RecyclerView rvTenureList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvTenureList);
                    if (rvTenureList != null) {
                        i = R.id.tvBankName;
                        PfTextView tvBankName = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvBankName);
                        if (tvBankName != null) {
                            i = R.id.viewTop;
                            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewTop) != null) {
                                // Reached only when all six lookups succeed; the root must be a
                                // ConstraintLayout for the cast.
                                return new VipEmiParentBinding((ConstraintLayout) rootView, imgBankLogo, imgChevronDown, rvTenureList, tvBankName);
                            }
                        }
                    }
                }
            }
        }
        // Example: if imgBankLogo and imgChevronDown exist but llItemsView does not, i is
        // R.id.llItemsView here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
