package com.app.pepperfry.your_orders.your_order_rd.paginationhelper;

import com.app.pepperfry.common.exceptions.PageLimitExceedException;

/**
 * Pages count from 1. While maxPages is still -1, nextPage always throws. For example, with
 * maxPages 3 it returns 2, then 3, and then throws.
 */
public final class PaginationHandler {

   public int page = 1;
    public int maxPages = -1;

    public final int nextPage() throws PageLimitExceedException {
        if(page >= maxPages) {
            throw new PageLimitExceedException("Current page and maxPage number are equal: CurrentPage: " + page + ", maxPage: " + maxPages); 
        } else {
           page++;
            return page;
         }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaginationHandler{page=");
        builder.append(this.page);
        builder.append(", maxPages=");
        builder.append(this.maxPages);
        builder.append('}');
        return builder.toString();
    }

}
