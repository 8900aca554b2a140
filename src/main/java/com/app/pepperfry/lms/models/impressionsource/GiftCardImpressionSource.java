/*
 * Impression payload with no fields of its own; only the inherited impression_source is set,
 * always to "gift_card".
 */
package com.app.pepperfry.lms.models.impressionsource;

import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;

public final class GiftCardImpressionSource extends BaseImpressionSource {
    public GiftCardImpressionSource() {
        super("gift_card");
    }
}
