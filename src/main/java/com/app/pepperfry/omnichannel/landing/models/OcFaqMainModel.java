/*
 * Describes one FAQ section filled by Gson and acts as a parent row of the expandable list: its
 * questions are handed over as the children, and every section starts collapsed.
 */
package com.app.pepperfry.omnichannel.landing.models;

import com.app.pepperfry.common.view.expandable.Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * An FAQ section: its title and questions, shown as one expandable group.
 */
public final class OcFaqMainModel implements Model.ParentListItem {
    @SerializedName("faq_section")
    private String faqSection;
    @SerializedName("sublist")
    private List<OcFaqQuestionModel> sublist;

    public final String getFaqSection() { return faqSection; }

    public final List<OcFaqQuestionModel> getSublist() { return sublist; }

    /**
     * True only for a list with at least one question; getChildItemList hands the list back
     * unchanged, null included.
     */
    public final boolean hasSublist() {
        return sublist != null && !sublist.isEmpty();
    }

    @Override
    public List<?> getChildItemList() {
        return sublist;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OcFaqMainModel)) return false;
        OcFaqMainModel that = (OcFaqMainModel) other;
        // The question type defines no equality of its own, so two sections match only when their
        // lists hold the very same question objects in the same order.
        return Objects.equals(faqSection, that.faqSection) && Objects.equals(sublist, that.sublist);
    }

    @Override
    public int hashCode() {
        return Objects.hash(faqSection, sublist);
    }
}
