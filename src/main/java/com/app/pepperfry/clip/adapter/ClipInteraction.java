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

    default void onSearchQueryChanged(String text) {
    }

    void onDismissed();

    void onAllFiltersClicked();

    void onResetClicked();

    /** A tap on a product card opens the product. */
    default void onDealPositionChanged(int position) {
        onProductClicked(position);
    }

    void onProductClicked(int position);

    void onFeedbackClicked();

    void onBannerClicked(String url);

    /** A deal's banner image opens its link like any banner. */
    default void onDealImageClicked(String url) {
        onBannerClicked(url);
    }

    /** Apply on the popular filters: the section's applied filters become the listing's filters. */
    void onPopularFilterSelected(PopularFilterModel filter);

    default void onPopularFilterClicked(PopularFilterModel filter) {
        onPopularFilterSelected(filter);
    }

    /** Reset on the popular filters clears the listing's filters. */
    default void onPopularFilterClick() {
        onAllFiltersClicked();
    }

    void onApplyClicked();

    default void onFilterItemClicked(PopularFilterModel filter) {
        onPopularFilterSelected(filter);
    }

    void onDealClicked(String url);

    /**
     * Gets the section model, the group and the touched option, so the handler knows which row and
     * option changed.
     */
    void onFilterOptionSelected(PopularFilterModel filter, FilterItem itemGroup, FilterOption options);

    default void onFilterSelected(PopularFilterModel filter, FilterItem itemGroup, FilterOption options) {
        onFilterOptionSelected(filter, itemGroup, options);
    }

    void onPositionClicked(int position);

    void onShareClicked(String deepLink);
}
