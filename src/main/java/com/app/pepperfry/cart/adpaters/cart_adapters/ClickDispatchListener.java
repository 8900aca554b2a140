/*
 * Routes one View click to one of eight handlers, picked by an integer kind fixed at construction,
 * so a single listener class serves cart, category, home, FAQ, omnichannel, studio, account and
 * product-size views. Each handler casts target and data to the pair of types its branch expects,
 * then updates a model or view, calls an adapter's listener, or navigates. Instances share
 * nothing, and all state lives in the three final fields set by the constructor.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.models.cart_models.PriceSummaryDraft;
import com.app.pepperfry.clip.adapter.SubCategoryAdapter;
import com.app.pepperfry.clip.models.SubCategoryItemModel;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.databinding.CartSingleItemProductValueBinding;
import com.app.pepperfry.homeRd.adapter.HomeCardAdapter;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.needhelp.adapter.FaqSectionAdapter;
import com.app.pepperfry.needhelp.contract.FaqPresenter;
import com.app.pepperfry.needhelp.model.FaqItem;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.CityItemModel;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.oc_types.OcTypesAdapterDelegate;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.studio.city_search.StudioCitySearchAdapter;
import com.app.pepperfry.user.account.model.ReferFriendModel;
import com.app.pepperfry.user.account.view.ReferFriendDialog;
import com.app.pepperfry.vip.adapter.VipSizeAdapter;
import com.app.pepperfry.vip.models.getProductDetails.DataVarietyModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ClickDispatchListener implements View.OnClickListener {

    // Kind — integer constant telling us which redirected handler to execute
        public final int kind;

    // Stored objects
        public final Object target;
        /**
         * Target and data have no fixed type: their runtime classes must match what the branch for
         * kind casts them to. For example, kind 5 needs a StudioCitySearchAdapter.ViewHolder and a
         * CityItemModel, and any other pair throws ClassCastException on click.
         */
        public final Object data;

    // Constructor
    public ClickDispatchListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 to 6 each have their own branch; every other value, negative or above 6, falls
        // to the default size-selection branch.
        switch (kind) {

            // CASE 0: Price summary item
            case 0: {
                PriceSummaryDraft priceSummaryItem = (PriceSummaryDraft) target;
                CartSingleItemProductValueBinding binding = (CartSingleItemProductValueBinding) data;
                ch.qos.logback.core.net.d.i(priceSummaryItem.getNote(), binding.imgSaveEnv);
                break;
            }

            // CASE 1: Sub category item click
            case 1: {
                SubCategoryItemModel subCategoryItemModel = (SubCategoryItemModel) target;
                SubCategoryAdapter adapter = (SubCategoryAdapter) data;
                // The deal callback fires only when the item's selected value is 0, it has a
                // category id and the adapter has a listener; otherwise the click does nothing.
                if (subCategoryItemModel.getSelected() == 0) {
                    if (subCategoryItemModel.getCategoryId() != null) {
                        if (adapter.listener != null) {
                            adapter.listener.onDealClicked(subCategoryItemModel.getCategoryId());
                        }
                    }
                }
                break;
            }

            // CASE 2: Card view holder click
            case 2: {
                HomeCardAdapter adapter = (HomeCardAdapter) target;
                RankedItem item = (RankedItem) data;
                // The URL stays null when the image list is null, empty or starts with a null
                // entry, and onUrlClicked is still called with that null.
                String url = null;
                ArrayList<HomeItemImage> images = item.getImages();
                if (images != null) {
                    // First image, or null when the list is empty
                    HomeItemImage firstImage = CollectionsKt.getOrNull(images, 0);
                    if (firstImage != null) {
                        url = firstImage.getNavigationUrl();
                    }
                }
                adapter.interaction.onUrlClicked(url);
                break;
            }

            // CASE 3: FAQ expand/collapse click
            case 3: {
                FaqItem item = (FaqItem) target;
                FaqSectionAdapter.FaqSectionViewHolder holder =
                        (FaqSectionAdapter.FaqSectionViewHolder) data;

                // The flag is flipped before the presenter is told, so onFaqToggled sees the new
                // state at the holder's current binding-adapter position.
                item.setExpanded(!item.isExpanded());
                FaqPresenter presenter = holder.presenter;
                int position = holder.getBindingAdapterPosition();
                ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemFAQ)).getAdapter();
                presenter.onFaqToggled(position);

                break;
            }

            // CASE 4: Category item URL navigation
            case 4: {
                OcTypesAdapterDelegate delegate = (OcTypesAdapterDelegate) target;
                OCLandingItemModel item = (OCLandingItemModel) data;
                // A missing category item passes null as the URL rather than skipping the
                // callback.
                delegate.interaction
                        .onUrlClicked(item.getCategoryItem() != null ? item.getCategoryItem().getUrl() : null);
                break;
            }

            // CASE 5: City search item check toggle
            case 5: {
                StudioCitySearchAdapter.ViewHolder holder =
                        (StudioCitySearchAdapter.ViewHolder) target;
                CityItemModel item = (CityItemModel) data;
                // The negated flag is written back to the model and the new value is reused, so
                // the check icon and the model stay in step: a false flag becomes true and the
                // icon is set checked.
                boolean selected = item.selectedFilter = !item.selectedFilter;
                holder.setCheckState(holder.ivCheck, selected);
                break;
            }

            // CASE 6: ReferFriendDialog close + navigate
            case 6: {
                ReferFriendDialog dialog = (ReferFriendDialog) target;
                ReferFriendModel it = (ReferFriendModel) data;
                // The dialog is dismissed first, then navigation goes to the model's continueUrl
                // with both remaining arguments null.
                dialog.dismiss();
                Navigator2.instance.navigate(it.continueUrl, null, null);
                break;
            }

            // DEFAULT: VipSizeAdapter size item click
            default: {
                VipSizeAdapter adapter = (VipSizeAdapter) target;
                VipSizeAdapter.SizeViewHolder holder =
                        (VipSizeAdapter.SizeViewHolder) data;
                // The listener hears of the clicked position even when it is already selected; in
                // that case only the model flags and redraws are skipped.
                adapter.listener.onSizeSelected(holder.getBindingAdapterPosition());
                if (adapter.selectedPosition != holder.getBindingAdapterPosition()) {
                    // Example: with selectedPosition 1 and a click at 3, item 1 is cleared and
                    // redrawn, item 3 is set and redrawn, then selectedPosition becomes 3. Each
                    // notifyItemChanged passes the changed item as its payload.
                    DataVarietyModel data = adapter.getCurrentList().get(adapter.selectedPosition);
                    data.selected = false;
                    adapter.notifyItemChanged(adapter.selectedPosition, data);
                    data = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                    data.selected = true;
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition(), data);
                    adapter.selectedPosition = holder.getBindingAdapterPosition();
                }
                break;
            }
        }
    }
}
