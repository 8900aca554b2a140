/*
 * Holds typed references to the views of the cart GST details form. They are built either from an
 * already inflated root (bind) or by inflating the layout first and then running bind (inflate).
 * The constructor looks up each plain child through find, which throws with the resource name of a
 * missing id, so no field filled by find is null. The four alias fields are set last and point to
 * the same objects as the registration-number and company fields and their error texts. Either
 * name therefore reaches the same widget.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** GST details form of the cart (fragment_cart_gstin_redesign). */
public final class FragmentCartGstinRedesignBinding {
    public final ClTransparentBinding clTransparent;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAddGstDetails;
    public final com.app.pepperfry.common.view.widgets.PfEditText edtGstRegNum;
    public final com.app.pepperfry.common.view.widgets.PfTextView errorGstRegNum;
    public final com.app.pepperfry.common.view.widgets.PfEditText edtGstRegComp;
    public final com.app.pepperfry.common.view.widgets.PfTextView errorGstRegComp;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvNoteTitle;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvNote;
    public final com.app.pepperfry.common.view.widgets.PfTextView btnSave;
    /** The same fields under the names the GST click handler uses. */
    public final com.app.pepperfry.common.view.widgets.PfEditText etGst;
    public final com.app.pepperfry.common.view.widgets.PfEditText etCompanyName;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvGstError;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCompanyError;
    public final android.widget.LinearLayout root;

    private FragmentCartGstinRedesignBinding(View rootView) {
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException before a single child is looked up.
        this.root = (android.widget.LinearLayout) rootView;
        this.clTransparent = ClTransparentBinding.bind(find(rootView, R.id.clTransparent));
        this.tvAddGstDetails = find(rootView, R.id.tvAddGstDetails);
        this.edtGstRegNum = find(rootView, R.id.edtGstRegNum);
        this.errorGstRegNum = find(rootView, R.id.errorGstRegNum);
        this.edtGstRegComp = find(rootView, R.id.edtGstRegComp);
        this.errorGstRegComp = find(rootView, R.id.errorGstRegComp);
        this.tvNoteTitle = find(rootView, R.id.tvNoteTitle);
        this.tvNote = find(rootView, R.id.tvNote);
        this.btnSave = find(rootView, R.id.btnSave);
        // The aliases must come after the lookups, because Java rejects reading these final fields
        // before they are assigned; each alias then holds the object already found, not a second
        // lookup.
        this.etGst = edtGstRegNum;
        this.etCompanyName = edtGstRegComp;
        this.tvGstError = errorGstRegNum;
        this.tvCompanyError = errorGstRegComp;
    }

    public static FragmentCartGstinRedesignBinding bind(View rootView) {
        return new FragmentCartGstinRedesignBinding(rootView);
    }

    public static FragmentCartGstinRedesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand, so the returned
        // binding's root is always the inflated layout rather than the parent; attachToParent true
        // with a null parent throws on addView.
        View view = inflater.inflate(R.layout.fragment_cart_gstin_redesign, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find. */
    static <T extends View> T find(View parent, int id) {
        // getResourceName turns the int id into its full resource name, so a missing btnSave is
        // reported by name rather than as a bare number.
        T view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
