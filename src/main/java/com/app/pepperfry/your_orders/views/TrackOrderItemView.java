/*
 * Fixes BaseDataView to TyoItemResponseModel and adds no methods of its own.
 */
package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel;
import com.app.pepperfry.your_orders.base.BaseDataView;

public interface TrackOrderItemView extends BaseDataView<TyoItemResponseModel> {
}
