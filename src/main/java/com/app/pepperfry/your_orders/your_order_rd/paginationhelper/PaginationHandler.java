package com.app.pepperfry.your_orders.your_order_rd.paginationhelper;

import com.app.pepperfry.common.exceptions.PageLimitExceedException;

/**
 * Pages count from 1. While maxLimit is still -1, nextPage always throws. For example, with
 * maxLimit 3 it returns 2, then 3, and then throws.
 */
public final class PaginationHandler {

   public int page = 1;
    public int maxLimit = -1;

    public final int nextPage() throws PageLimitExceedException {
        if(page >= maxLimit) {
            throw new PageLimitExceedException("Current page and maxPage number are equal: CurrentPage: " + page + ", maxPage: " + maxLimit); 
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
        builder.append(", maxLimit=");
        builder.append(this.maxLimit);
        builder.append('}');
        return builder.toString();
    }

}
