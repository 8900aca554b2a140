/*
 * Inflates layout_vip_emi_child_view and checks that its guidelines, text views and plain views
 * are all present before wrapping the root and five text views in a binding. The lookups run in a
 * fixed order, each nested inside the previous one's success, and the int i always holds the id
 * being looked up, so the first absent view decides the exception message. Only the five text
 * views are kept; the four guidelines and seven plain views are checked and then dropped.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public final class VipEmiChildBinding {
    public final ConstraintLayout root;
    public final PfTextView tvDiscount;
    public final PfTextView tvEmi;
    public final PfTextView tvInterest;
    public final PfTextView tvInterestPerc;
    public final PfTextView tvTenure;

    /**
     * Only assigns and does no null checks, so inflate is the path that ensures every view is
     * present.
     */
    public VipEmiChildBinding(ConstraintLayout root, PfTextView tvDiscount, PfTextView tvEmi, PfTextView tvInterest, PfTextView tvInterestPerc, PfTextView tvTenure) {
        this.root = root;
        this.tvDiscount = tvDiscount;
        this.tvEmi = tvEmi;
        this.tvInterest = tvInterest;
        this.tvInterestPerc = tvInterestPerc;
        this.tvTenure = tvTenure;
    }

    public static VipEmiChildBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned root is not added to parent; the caller must add
        // binding.root itself, while parent still supplies the layout params.
        View rootView = inflater.inflate(R.layout.layout_vip_emi_child_view, parent, false);
        // i is reassigned before each lookup so that, at the throw, it names the view that was
        // being looked for.
        int i = R.id.guidedLine1;
        // Guidelines are only required to exist; their references are not kept.
        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guidedLine1) != null) {
            i = R.id.guidedLine2;
            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guidedLine2) != null) {
                i = R.id.guidedLine3;
                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guidedLine3) != null) {
                    i = R.id.guidedLine4;
                    if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guidedLine4) != null) {
                        // From here on, the text views found are held in locals and passed to the
                        // constructor.
                        i = R.id.tvDiscount;
                        PfTextView tvDiscount = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvDiscount);
                        if (tvDiscount != null) {
                            i = R.id.tvEmi;
                            PfTextView tvEmi = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvEmi);
                            if (tvEmi != null) {
                                i = R.id.tvInterest;
                                PfTextView tvInterest = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvInterest);
                                if (tvInterest != null) {
                                    i = R.id.tvInterestPerc;
                                    PfTextView tvInterestPerc = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvInterestPerc);
                                    if (tvInterestPerc != null) {
                                        i = R.id.tvTenure;
                                        PfTextView tvTenure = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTenure);
                                        if (tvTenure != null) {
                                            // view1 through view6 and viewTop are checked for
                                            // presence only, like the guidelines.
                                            i = R.id.view1;
                                            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view1) != null) {
                                                i = R.id.view2;
                                                if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view2) != null) {
                                                    i = R.id.view3;
                                                    if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view3) != null) {
                                                        i = R.id.view4;
                                                        if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view4) != null) {
                                                            i = R.id.view5;
                                                            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view5) != null) {
                                                                i = R.id.view6;
                                                                if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view6) != null) {
                                                                    i = R.id.viewTop;
                                                                    if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewTop) != null) {
                                                                        // Reached only when all sixteen lookups succeed; the
                                                                        // root is cast to ConstraintLayout, so a different
                                                                        // root type throws ClassCastException.
                                                                        return new VipEmiChildBinding((ConstraintLayout) rootView, tvDiscount, tvEmi, tvInterest, tvInterestPerc, tvTenure);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the four guidelines and tvDiscount are found but tvEmi is not, i equals
        // R.id.tvEmi here and getResourceName returns that id's full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(i);
        // This is an unchecked NullPointerException, so a caller that must not crash on a missing
        // view has to catch it explicitly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
