/*
 * DiffUtil item callback for NeedHelpItem lists. Two items are the same entry when both their id
 * and their type match under b.f, and their contents are unchanged when b.f returns true for the
 * two whole items.
 */
package com.app.pepperfry.needhelp.adapter;

import androidx.recyclerview.widget.DiffUtil;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.needhelp.model.NeedHelpItem;

public final class FaqSectionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        NeedHelpItem needHelpItem = (NeedHelpItem) oldItem;
        NeedHelpItem needHelpItem2 = (NeedHelpItem) newItem;
        b.m(needHelpItem, "oldItem");
        b.m(needHelpItem2, "newItem");
        // Matching on type as well as id keeps items of different types that share an id apart, so
        // one is never treated as an update of the other.
        return b.f(needHelpItem.getId(), needHelpItem2.getId()) && b.f(needHelpItem.getType(), needHelpItem2.getType());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        NeedHelpItem needHelpItem = (NeedHelpItem) oldItem;
        NeedHelpItem needHelpItem2 = (NeedHelpItem) newItem;
        b.m(needHelpItem, "oldItem");
        b.m(needHelpItem2, "newItem");
        // Compares the two whole items rather than selected fields, so any field change that makes
        // b.f return false triggers a rebind.
        return b.f(needHelpItem, needHelpItem2);
    }
}
