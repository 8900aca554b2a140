/*
 * Holds the views of one bought-together product row: checkbox, image, brand, name and three price
 * texts. The caller supplies these views; none of them is looked up here.
 */
package com.app.pepperfry.databinding;

import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * One product of the bought-together set.
 */
public final class BoughtTogetherItemBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkboxObt;
    public final AppCompatImageView imgBoughtTogether;
    public final LinearLayoutCompat llThisProduct;
    public final PfTextView tvItemAmount;
    public final PfTextView tvItemAmountDiscounted;
    public final PfTextView tvPercent;
    public final PfTextView tvProductBrand;
    public final PfTextView tvProductName;
    public final PfTextView tvThisProduct;

    /**
     * Takes every view ready-made and does no lookup or null check. The caller therefore decides
     * which view fills each field, and the ten arguments must come in the order of the parameter
     * names.
     */
    public BoughtTogetherItemBinding(ConstraintLayout rootView, CheckBox checkboxObt, AppCompatImageView imgBoughtTogether, LinearLayoutCompat llThisProduct, PfTextView tvItemAmount, PfTextView tvItemAmountDiscounted, PfTextView tvPercent, PfTextView tvProductBrand, PfTextView tvProductName, PfTextView tvThisProduct) {
        this.rootView = rootView;
        this.checkboxObt = checkboxObt;
        this.imgBoughtTogether = imgBoughtTogether;
        this.llThisProduct = llThisProduct;
        this.tvItemAmount = tvItemAmount;
        this.tvItemAmountDiscounted = tvItemAmountDiscounted;
        this.tvPercent = tvPercent;
        this.tvProductBrand = tvProductBrand;
        this.tvProductName = tvProductName;
        this.tvThisProduct = tvThisProduct;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
