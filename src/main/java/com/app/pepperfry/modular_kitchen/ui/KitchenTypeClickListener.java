/*
 * Handles a tap on a kitchen-type view. It reads the KitchenType stored as the view's tag, packs
 * its images, name and count into a Bundle, and opens a new KitchenTypeFragment with those
 * arguments through Navigator2.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.modular_kitchen.models.data.KitchenType;

import java.util.ArrayList;

public final class KitchenTypeClickListener implements View.OnClickListener {
    public static final KitchenTypeClickListener INSTANCE = new KitchenTypeClickListener();

    public KitchenTypeClickListener() {
    }

    @Override
    public final void onClick(View view2) {
        int i = ModularKitchenFragment.DEFAULT_INDEX;
        // The tapped view must carry a KitchenType as its tag. Any other tag fails the cast with
        // ClassCastException, and a null tag fails at the first getter call.
        KitchenType kitchenType = (KitchenType) view2.getTag();
        Bundle bundle = new Bundle();
        // getImages() must return an ArrayList at runtime, or this cast fails. The keys images,
        // name and count are the ones KitchenTypeFragment reads back.
        bundle.putParcelableArrayList("images", (ArrayList) kitchenType.getImages());
        bundle.putString("name", kitchenType.getName());
        bundle.putString("count", kitchenType.getCount());
        Fragment kitchenTypeFragment = new KitchenTypeFragment();
        kitchenTypeFragment.setArguments(bundle);
        Navigator2.instance.replaceFragment(kitchenTypeFragment, true);
    }
}
