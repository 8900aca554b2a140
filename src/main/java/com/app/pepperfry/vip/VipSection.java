/*
 * Six named sections; ordinal() follows the declared order, with VIP at 0.
 */
package com.app.pepperfry.vip;

public enum VipSection {
    VIP, WIDGET1, WIDGET2, CATEGORY, RECENTLY_VIEWED, HOME
}
