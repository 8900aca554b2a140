/*
 * Binds the size and thickness picker. bind and inflate both end in the one constructor, which
 * casts the root to ConstraintLayout and looks up every child with plain findViewById. None of
 * these lookups is checked, so a missing plain view leaves its field null instead of throwing. The
 * clTransparent lookup result goes straight into ClTransparentBinding.bind. inflate creates the
 * view detached and adds it to the parent only when attach is true.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Size and thickness picker (fragment_select_size). */
public final class FragmentSelectSizeBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final ClTransparentBinding clTransparent;
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvProductName;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvConfused;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvDimension;
    public final androidx.recyclerview.widget.RecyclerView rvDimension;
    public final android.view.View view2;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvThickness;
    public final androidx.recyclerview.widget.RecyclerView rvThickness;
    public final android.view.View view3;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvPrice;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvConfirm;

    public FragmentSelectSizeBinding(View v) {
        root = (androidx.constraintlayout.widget.ConstraintLayout) v;
        // The found view is handed to ClTransparentBinding.bind without a check, so a missing
        // clTransparent is handled, or not, inside that bind.
        clTransparent = ClTransparentBinding.bind(v.findViewById(R.id.clTransparent));
        clMain = v.findViewById(R.id.clMain);
        tvProductName = v.findViewById(R.id.tvProductName);
        tvConfused = v.findViewById(R.id.tvConfused);
        tvDimension = v.findViewById(R.id.tvDimension);
        rvDimension = v.findViewById(R.id.rvDimension);
        // view2 and view3 are held as plain Views with no narrower type.
        view2 = v.findViewById(R.id.view2);
        tvThickness = v.findViewById(R.id.tvThickness);
        rvThickness = v.findViewById(R.id.rvThickness);
        view3 = v.findViewById(R.id.view3);
        tvPrice = v.findViewById(R.id.tvPrice);
        tvConfirm = v.findViewById(R.id.tvConfirm);
    }

    public static FragmentSelectSizeBinding bind(View v) {
        return new FragmentSelectSizeBinding(v);
    }

    public static FragmentSelectSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated detached; attach true with a null parent throws on addView.
        View v = inflater.inflate(R.layout.fragment_select_size, parent, false);
        if (attach) parent.addView(v);
        // Calls the constructor directly instead of bind; both paths run the same lookups.
        return new FragmentSelectSizeBinding(v);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
