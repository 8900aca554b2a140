/*
 * Binds the wallet credit breakup sheet in the same shape: six children found by id under a
 * LinearLayout root, each lookup failing fast with the id's resource name. inflate builds the view
 * tree, optionally attaches it to the parent, then runs bind, so both entry points produce the
 * same kind of binding.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Wallet credit breakup sheet (fragment_cart_item_credit_breakup_redesign). */
public final class FragmentCartItemCreditBreakupRedesignBinding {
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCreditAmountBreakup;
    public final androidx.recyclerview.widget.RecyclerView rvAmountCredit;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvPleaseNote;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvContent;
    public final com.app.pepperfry.common.view.widgets.PfTextView btnGotIt;
    public final android.widget.LinearLayout root;

    private FragmentCartItemCreditBreakupRedesignBinding(View rootView) {
        // The root must be a LinearLayout; otherwise the cast throws before any child lookup runs.
        this.root = (android.widget.LinearLayout) rootView;
        this.imgClose = find(rootView, R.id.imgClose);
        this.tvCreditAmountBreakup = find(rootView, R.id.tvCreditAmountBreakup);
        this.rvAmountCredit = find(rootView, R.id.rvAmountCredit);
        this.tvPleaseNote = find(rootView, R.id.tvPleaseNote);
        this.tvContent = find(rootView, R.id.tvContent);
        this.btnGotIt = find(rootView, R.id.btnGotIt);
    }

    public static FragmentCartItemCreditBreakupRedesignBinding bind(View rootView) {
        return new FragmentCartItemCreditBreakupRedesignBinding(rootView);
    }

    public static FragmentCartItemCreditBreakupRedesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand only when asked; attachToParent true requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_cart_item_credit_breakup_redesign, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find. */
    static <T extends View> T find(View parent, int id) {
        // This find is this class's own copy; like the GST form's, it throws NullPointerException
        // naming the id instead of returning null.
        T view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
