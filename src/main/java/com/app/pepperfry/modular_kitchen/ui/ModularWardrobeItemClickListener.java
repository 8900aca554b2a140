/*
 * Item-click listener for the wardrobe screen's city list. It clears the fragment's msStudio text,
 * then passes the clicked position to the presenter's onCitySelected.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ModularWardrobeItemClickListener implements AdapterView.OnItemClickListener {
    public final ModularWardrobeFragment fragment;

    public ModularWardrobeItemClickListener(ModularWardrobeFragment modularWardrobeFragment) {
        this.fragment = modularWardrobeFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int i, long j) {
        ModularWardrobeFragment modularWardrobeFragment = this.fragment;
        // Cleared before onCitySelected runs, so the field is empty whatever the presenter does
        // next with the new position.
        modularWardrobeFragment.msStudio.setText("");
        modularWardrobeFragment.presenter.onCitySelected(i);
    }
}
