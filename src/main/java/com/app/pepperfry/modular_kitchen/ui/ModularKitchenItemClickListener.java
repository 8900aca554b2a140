/*
 * Item-click listener for the kitchen screen's city list. It clears the fragment's msStudio text,
 * then passes the clicked position to the presenter's onCitySelected.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ModularKitchenItemClickListener implements AdapterView.OnItemClickListener {
    public final ModularKitchenFragment fragment;

    public ModularKitchenItemClickListener(ModularKitchenFragment modularKitchenFragment) {
        this.fragment = modularKitchenFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int i, long j) {
        ModularKitchenFragment modularKitchenFragment = this.fragment;
        // Cleared before onCitySelected runs, so the field is empty whatever the presenter does
        // next with the new position.
        modularKitchenFragment.msStudio.setText("");
        modularKitchenFragment.presenter.onCitySelected(i);
    }
}
