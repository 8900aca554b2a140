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
        // Checked selects the "cm" unit and unchecked the "in" unit; the interaction is told
        // about the item in both cases.
        if (isChecked) {
            item.setUnit("cm");
        } else {
            item.setUnit("in");
        }
        owner.interaction.onItemChanged(item);
    }

}
