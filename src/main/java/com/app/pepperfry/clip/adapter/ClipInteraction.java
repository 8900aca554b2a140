package com.app.pepperfry.clip.adapter;

import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.clip.models.FilterOption;
import com.app.pepperfry.clip.models.PopularFilterModel;

/**
 * Callback interface for handling user interactions within the Clip feed UI.
 */
public interface ClipInteraction {
    /**
     * groupIndex identifies the filter group, and isExpanded is its new state.
     */
    void onFilterToggled(int groupIndex, boolean isExpanded);

    void onLinkClicked(String deepLink);

    void onSearchQueryChanged(String text);

    void onDismissed();

    void onAllFiltersClicked();

    void onResetClicked();

    void onDealPositionChanged(int position);

    void onApplyClicked();

    void onFilterItemClicked(PopularFilterModel filter);

    void onDealClicked(String url);

    /**
     * Gets the section model, the group and the touched option, so the handler knows which row and
     * option changed.
     */
    void onFilterOptionSelected(PopularFilterModel filter, FilterItem itemGroup, FilterOption options);

    void onPositionClicked(int position);

    void onShareClicked(String deepLink);
}
