package com.app.pepperfry.filter.delegate;

import android.widget.CompoundButton;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.FilterItem;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterItem item;
    public final DimensionDelegate owner;

    public CheckedChangeListener(FilterItem item, DimensionDelegate owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FilterItem item = this.item;
        FilterHeaderDelegate owner = this.owner;
        b.m(item, "$item");
        b.m(owner, "this$0");
        // Checked selects the "cm" state and unchecked the "in" state; the interaction is told
        // about the item in both cases.
        if (isChecked) {
            item.checkedState = "cm";
        } else {
            item.checkedState = "in";
        }
        owner.interaction.onItemChanged(item);
    }

}
