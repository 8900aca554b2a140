/*
 * Builds the landing page list adapter. The constructor hands a LandingDiffCallback to the
 * async-diff base class and registers one delegate per landing layout, all sharing the same
 * HomeInteractions, with SpaceDelegate as the fallback. Each delegate decides from an item's
 * layout whether it renders that item. HomeInteractions is the callback set the delegates receive,
 * and its default methods route map, studio-locator and phone events onto other methods.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.omnichannel.landing.adapterdelegate.explorebrands.BrandsDelegate;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.faq.FaqAdapterDelegate;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.metalist.MetaListDelegate;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.modular_categories.ModularCategoriesDelegate;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.oc_events.OcEventsDelegate;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.oc_types.OcTypesAdapterDelegate;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.studiomap.StudioMapAdapterDelegate;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.omnichannel.landing.models.OCLandingListItemModel;
import com.app.pepperfry.omnichannel.landing.models.OCStudioDetailsModel;
import com.app.pepperfry.omnichannel.landing.models.OcEventItemModel;

import java.util.List;

public final class HomeLandingAdapter extends com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<OCLandingItemModel> {

    /**
     * One shared instance of the empty Marker class, created when the class loads.
     */
    public static final Marker emptyMarker = new Marker();

    public static final List<String> specialTypes = kotlin.collections.CollectionsKt.listOf(new String[]{"room_design", "modular_furniture", "client_testimonial"});

    public final static class Marker {
    }

    public HomeLandingAdapter(HomeInteractions interaction) {
        super(new LandingDiffCallback());
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        // Delegates are added in this order and the manager asks them in the same order, so if two
        // ever claimed the same layout, the earlier one would render it.
        com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<OCLandingItemModel>> manager = this.delegatesManager;
        manager.addDelegate(new MetaListDelegate(interaction));
        manager.addDelegate(new CallUsBannerDelegate(interaction));
        manager.addDelegate(new ModularCategoriesDelegate(interaction));
        manager.addDelegate(new BannerDelegate(interaction));
        manager.addDelegate(new OcTypesAdapterDelegate(interaction));
        manager.addDelegate(new DesignStepsDelegate(interaction));
        manager.addDelegate(new BrandsDelegate(interaction));
        manager.addDelegate(new StudioMapAdapterDelegate(interaction));
        manager.addDelegate(new OcEventsDelegate(interaction));
        manager.addDelegate(new FaqAdapterDelegate(interaction));
        manager.addDelegate(new UspBannerDelegate(interaction));
        // SpaceDelegate accepts any item, so it is set as the fallback delegate rather than added beside
        // the layout-specific delegates.
        manager.setFallbackDelegate(new SpaceDelegate());
    }

    /**
     * areItemsTheSame runs b.f on the layouts and then on the whole items, while
     * areContentsTheSame runs only the second test. Any pair matched as the same item therefore
     * also has the same contents, so the differ never reports an in-place change; items that
     * differ come out as a removal plus an insertion.
     */
    public static final class LandingDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObj, Object newObj) {
            OCLandingItemModel oldItem = (OCLandingItemModel) oldObj;
            OCLandingItemModel newItem = (OCLandingItemModel) newObj;
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObj, Object newObj) {
            OCLandingItemModel oldItem = (OCLandingItemModel) oldObj;
            OCLandingItemModel newItem = (OCLandingItemModel) newObj;
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem.getLayout(), newItem.getLayout()) && ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
        }
    }

    /**
     * Passed by the constructor to every delegate except SpaceDelegate; implementers need not
     * override the three default methods.
     */
    public interface HomeInteractions {

        void openFragment(Fragment fragment);

        void onItemClicked(OCLandingListItemModel oCLandingListItemModel);

        void onViewAllClicked();

        void onUrlClicked(String str);

        void onCategoryClicked(OCStudioDetailsModel.OCStudioCityDetailsModel.StudioCityItemModel cityItemModel);

        void onBannerClicked(OcEventItemModel ocEventItemModel);

        void onBrandSelected(String str);

        void onSearchOpened();

        void onScrolledToEnd();

        /** A tap on the studio map opens the studio locator with the map's studios. */
        default void navigateToStudioLocator() {
            // By default this behaves the same as a view-all tap.
            onViewAllClicked();
        }

        default void onMapClicked() {
            // The default chain runs onMapClicked to navigateToStudioLocator to onViewAllClicked,
            // so overriding the middle method changes map taps as well.
            navigateToStudioLocator();
        }

        default void onPhoneClicked(String phone) {
            // By default the phone string goes to onBrandSelected unchanged, so without an
            // override a phone tap reaches the brand handler.
            onBrandSelected(phone);
        }
    }
}
