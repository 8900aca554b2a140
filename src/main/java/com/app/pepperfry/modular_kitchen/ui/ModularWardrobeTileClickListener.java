/*
 * Opens the URL stored as a tapped tile's tag through Navigator2, passing an empty Bundle and a
 * ClickInfo built from 1, the list size and the tile's position.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.os.Bundle;
import android.view.View;

import com.app.pepperfry.common.model.ClickInfo;
import com.app.pepperfry.common.navigation.Navigator2;

import java.util.List;

public final class ModularWardrobeTileClickListener implements View.OnClickListener {
    public final List items;
    public final int position;

    public ModularWardrobeTileClickListener(List list, int i) {
        this.items = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        List list = this.items;
        int i = this.position;
        int i2 = ModularWardrobeFragment.DEFAULT_INDEX;
        // The tag must be a String or null. The list size is read at click time, so a listener
        // built with position 2 over a five-item list sends 1, 5 and 2.
        Navigator2.instance.openUrl((String) view.getTag(), new Bundle(), new ClickInfo(Integer.valueOf(1), Integer.valueOf(list.size()), Integer.valueOf(i)));
    }
}
