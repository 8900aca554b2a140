/*
 * Names five cart stock states, from no items found to all out of stock.
 */
package com.app.pepperfry.cart.contract;

public enum CartStockStatus {
    HAS_OUT_OF_STOCK_ITEMS,
    HAS_LESS_STOCK_ITEMS,
    HAS_VALID_ITEMS,
    NO_ITEMS_FOUND,
    ALL_OUT_OF_STOCK
}
