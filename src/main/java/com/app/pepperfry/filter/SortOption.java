/*
 * Lists the sort orders a product list can offer, each carrying the label text shown to the user,
 * which getSort returns unchanged.
 */
package com.app.pepperfry.filter;

public enum SortOption {

    RELEVANCE("Relevance"),
    HIGHEST_PRICE_FIRST("Highest Priced First"),
    LOWEST_PRICE_FIRST("Lowest Priced First"),
    FASTEST_SHIPPING("Fastest Shipping"),
    NEWEST("Newest"),
    CUSTOMER_RATING("Customer Rating");

    private final String sort;

    SortOption(String sort) {
        this.sort = sort;
    }

    public final String getSort() {
        return this.sort;
    }

}
