/*
 * Holds the views of the EMI plans layout, each looked up once by id when the binding is built.
 * The credit card lists sit inside uncheckedContent and the debit card lists inside
 * checkedContent, next to the switch and the no-EMI text. inflate builds the layout and then uses
 * the same constructor that bind uses.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** EMI plans sheet (activity_vip): credit card plans, or debit card plans while the switch is on. */
public final class ActivityVipBinding {
    public final android.widget.LinearLayout root;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvEmiTitle;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvEmiAmount;
    public final androidx.appcompat.widget.SwitchCompat switchDebitCard;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvNoEmi;
    public final android.widget.LinearLayout uncheckedContent;
    public final androidx.recyclerview.widget.RecyclerView rvCreditNoCostEmi;
    public final androidx.recyclerview.widget.RecyclerView rvCreditStandardEmi;
    public final android.widget.LinearLayout checkedContent;
    public final androidx.recyclerview.widget.RecyclerView rvDebitNoCostEmi;
    public final androidx.recyclerview.widget.RecyclerView rvDebitStandardEmi;

    public ActivityVipBinding(View v) {
        // The cast makes a root of any other type fail here with ClassCastException. The plain
        // findViewById calls below are not checked, so an id absent from the layout leaves its
        // field null.
        root = (android.widget.LinearLayout) v;
        tvEmiTitle = v.findViewById(R.id.tvEmiTitle);
        tvEmiAmount = v.findViewById(R.id.tvEmiAmount);
        switchDebitCard = v.findViewById(R.id.switchDebitCard);
        tvNoEmi = v.findViewById(R.id.tvNoEmi);
        uncheckedContent = v.findViewById(R.id.uncheckedContent);
        rvCreditNoCostEmi = v.findViewById(R.id.rvCreditNoCostEmi);
        rvCreditStandardEmi = v.findViewById(R.id.rvCreditStandardEmi);
        checkedContent = v.findViewById(R.id.checkedContent);
        rvDebitNoCostEmi = v.findViewById(R.id.rvDebitNoCostEmi);
        rvDebitStandardEmi = v.findViewById(R.id.rvDebitStandardEmi);
    }

    public static ActivityVipBinding bind(View v) {
        return new ActivityVipBinding(v);
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The view is added by hand only when attach is true and parent is not null, so
        // a null parent skips attaching without an error.
        View v = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attach && parent != null) {
            parent.addView(v);
        }
        return new ActivityVipBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
