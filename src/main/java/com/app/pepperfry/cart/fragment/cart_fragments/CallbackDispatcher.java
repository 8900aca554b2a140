/*
 * Routes callbacks from RxJava streams, the AndroidX activity-result API and a Cursor-reading hook
 * to work on several screens' view models, a CartFragment or a Map. Each instance stores a kind
 * number and a target object, and each branch casts target to the type it needs. accept and the
 * one-argument apply pick their branch by kind. The three-argument apply and onActivityResult
 * ignore kind and always cast target to HomeViewModel and CartFragment. Branches share no state of
 * their own; they read and write fields of the target, MainViewModelProvider,
 * PfApplication.instance and PrefUtils.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.app.pepperfry.application.PfApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * The type target must have depends on which callback runs and, for accept and apply(Object), on
 * kind. A mismatch is not caught when the instance is built. It surfaces as a ClassCastException
 * when the callback first casts target.
 */
public final class CallbackDispatcher
        implements androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Consumer, io.reactivex.functions.Function,
        io.reactivex.functions.Function3, com.google.android.datatransport.runtime.scheduling.persistence.q.a_2 {
    /**
     * Selects the branch in accept and apply(Object) and is ignored by the other two callbacks. A
     * value with no case of its own falls to the default branch. In apply(Object) that branch
     * reads target as a Map and obj as a Cursor. In accept it reads target as an
     * OrderDetailsViewModel, so kind 5 or 8 passed to accept takes that branch.
     */
    public final int kind;
    /**
     * Set once in the constructor and never reassigned. Every branch casts it without an
     * instanceof check, so its type must match the branch that will run.
     */
    public final Object target;

    /**
     * Builds the home screen's list from three results: categories, the main home response and a
     * dynamic block response. The result starts with a HomeMeta row, then the enabled section
     * widgets in priority order, with the dynamic widget and a deal block inserted after the
     * registration banner. Two fixed HomeSectionItem rows close the list. Along the way it posts
     * categories and stores two banner image values on the shared MainViewModel.
     */
    @Override
    public final Object apply(Object t1, Object t2, Object t3) {
        com.app.pepperfry.homeRd.vm.HomeViewModel homeViewModel = (com.app.pepperfry.homeRd.vm.HomeViewModel) this.target;
        com.app.pepperfry.categories.model.CategoriesData p0 = (com.app.pepperfry.categories.model.CategoriesData) t1;
        com.app.pepperfry.homeRd.models.HomeMainResponseModel p1 = (com.app.pepperfry.homeRd.models.HomeMainResponseModel) t2;
        com.app.pepperfry.kbase.networking.RemoteResponseV2 p2 = (com.app.pepperfry.kbase.networking.RemoteResponseV2) t3;

        ch.qos.logback.core.pattern.util.b.m(homeViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.m(p0, "t1");
        ch.qos.logback.core.pattern.util.b.m(p1, "t2");
        ch.qos.logback.core.pattern.util.b.m(p2, "t3");
        // Posted before any list building, so the categories are already posted even if a later
        // step in this method throws.
        com.app.pepperfry.main.MainViewModelProvider.get().categoryData.postValue(p0);
        com.app.pepperfry.main.MainViewModel mainViewModel = com.app.pepperfry.main.MainViewModelProvider.get();
        // Only the first banner in this list is ever read, both for the promo value and for the
        // post-registration image below.
        List<com.app.pepperfry.clip.models.BannerModel> list = p1.getRegistrationBanner();

        com.app.pepperfry.clip.models.BannerModel banner;
        com.app.pepperfry.clip.models.ContentModel content;
        com.app.pepperfry.clip.models.ClipBanner promo;
        String str;

        // getOrNull keeps an empty list from throwing. A null list, an empty list, or a null at
        // any step from banner to content to clip banner leaves clipPromoValue null, which
        // overwrites any earlier value.
        if (list != null && (banner = kotlin.collections.CollectionsKt.getOrNull(list, 0)) != null && (content = banner.getContentJson()) != null
                && (promo = content.getClipBanner()) != null) {
            str = promo.getMobile();
        } else {
            str = null;
        }
        mainViewModel.clipPromoValue = str;
        // the same banner's post-registration image is what home shows after a sign-up (HomeBannerLambda)
        com.app.pepperfry.clip.models.ClipBanner postReg = list == null || kotlin.collections.CollectionsKt.getOrNull(list, 0) == null
                || list.get(0).getContentJson() == null ? null : list.get(0).getContentJson().getPostRegBanner();
        // Also null when the first banner, its content JSON or its post-registration banner is
        // missing. The list.get(0) calls above run only after getOrNull has shown index 0 exists
        // and is non-null.
        mainViewModel.postRegBannerImage = postReg == null ? null : postReg.getMobile();
        Iterable sections = p1.getData();
        // A null data here makes widget null, and the insertion below is then skipped while the
        // deal block is still added.
        com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel widget = (com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel) p2.getData();
        ArrayList arrayList = new ArrayList<>();
        ArrayList<com.app.pepperfry.home.hamburger.model.HamburgerItem> x;
        // The HomeMeta row always sits at index 0 before any widget is added. When getCategories()
        // returns null, its second argument is null rather than an empty list.
        arrayList.add(0, new com.app.pepperfry.homeRd.models.HomeMeta(Integer.valueOf(102),
                (x = p0.getCategories()) == null ? null : kotlin.collections.CollectionsKt.toList(x)));
        List enabledWidgets;
        // With no sections only the HomeMeta row precedes the insertions below, so the later
        // indexOf still finds no banner.
        if (sections == null) {
            enabledWidgets = null;
        } else {
            ArrayList list2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sections, 10));
            for (com.app.pepperfry.homeRd.models.HomeDataItem section : (Iterable<com.app.pepperfry.homeRd.models.HomeDataItem>) sections) {
                list2.add(section.getWidget());
            }
            // Sorting runs on all widgets, nulls included, before filtering. The filter then keeps
            // the non-null widgets whose isEnabled passes the check against Boolean.TRUE, in the
            // sorted order.
            Iterable sorted = kotlin.collections.CollectionsKt.sortedWith(list2, new com.app.pepperfry.homeRd.vm.PriorityComparator<>());
            ArrayList arrayList2 = new ArrayList<>();
            for (Object obj : sorted) {
                com.app.pepperfry.homeRd.models.HomeSectionItem homeWidget = (com.app.pepperfry.homeRd.models.HomeSectionItem) obj;
                if (homeWidget != null && ch.qos.logback.core.pattern.util.b.f(homeWidget.isEnabled(), Boolean.TRUE)) {
                    arrayList2.add(obj);
                }
            }
            enabledWidgets = kotlin.collections.CollectionsKt.toList(arrayList2);
        }
        // Enabled widgets follow the HomeMeta row. For example, five sections with three enabled
        // widgets give a list of HomeMeta and those three widgets, four items in all.
        arrayList.addAll(enabledWidgets == null ? kotlin.collections.CollectionsKt.emptyList() : enabledWidgets);

        // the only "Registration Banner" widget, or null when there is none or more than one
        Object match = null;
        boolean found = false;
        // Non-matching items continue. The first match is kept and sets found. A second match
        // falls through to match = null and breaks, so the scan stops early. Running out of items
        // breaks with the kept match when found is set, and otherwise falls through to null.
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                com.app.pepperfry.homeRd.models.HomeSectionModel item = (com.app.pepperfry.homeRd.models.HomeSectionModel) next;
                if (!(item instanceof com.app.pepperfry.homeRd.models.HomeSectionItem
                        && ch.qos.logback.core.pattern.util.b.f(((com.app.pepperfry.homeRd.models.HomeSectionItem) item).getTitle(),
                        "Registration Banner"))) {
                    continue;
                }
                if (!found) {
                    match = next;
                    found = true;
                    continue;
                }
            } else if (found) {
                break;
            }
            match = null;
            break;
        }
        // With no single "Registration Banner" match, match is null and indexOf gives -1, because
        // no element added above is null. The recommended widget then goes at 0, ahead of the
        // HomeMeta row, and the header goes at 1. With the banner at index 3, the widget lands at 4
        // and the header at 5.
        int indexOf = arrayList.indexOf((com.app.pepperfry.homeRd.models.HomeSectionModel) match);
        // Insertion needs both a non-null widget and response data that isNotNullOrEmpty accepts.
        // Advancing indexOf here makes the deal block below land right after the widget. When the
        // widget is skipped, the deal block goes right after the banner instead, so a banner at
        // index 3 puts it at 4.
        if (widget != null && com.app.pepperfry.kbase.extensions.CommonExtensions.isNotNullOrEmpty(widget.getResponseData())) {
            arrayList.add(indexOf + 1, widget);
            indexOf = indexOf + 1;
            // Impressions are reported only when the response source is "Recommended For You".
            // Other sources still get the widget inserted but send nothing to UnbxdTracker.
            if (ch.qos.logback.core.pattern.util.b.f(widget.getResponseSource(), "Recommended For You")) {
                Iterable products = widget.getResponseData();
                // Each product's entity id is turned into text with String.valueOf, so a null id
                // becomes the four letters "null" in the impression list.
                ArrayList<String> arrayList11 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
                for (com.app.pepperfry.clip.models.DealBlocksModel product : (Iterable<com.app.pepperfry.clip.models.DealBlocksModel>) products) {
                    arrayList11.add(String.valueOf(product.getEntityId()));
                }
                if (com.app.pepperfry.kbase.extensions.CommonExtensions.isNotNullOrEmpty(arrayList11)) {
                    com.app.pepperfry.common.analytics.unbxd.UnbxdTracker tracker = com.app.pepperfry.common.analytics.unbxd.UnbxdTracker.INSTANCE;
                    com.app.pepperfry.common.analytics.unbxd.UnbxdPage page = com.app.pepperfry.common.analytics.unbxd.UnbxdPage.HOME;
                    // A missing request id is sent as an empty string rather than null.
                    String requestId = widget.getUnbxdRequestId();
                    tracker.trackWidgetImpression(page, "WIDGET1", arrayList11, requestId == null ? "" : requestId);
                }
            }
        }
        // Added on every call, even when there is no banner and no widget. In that case indexOf is
        // -1 and the deal block goes to index 0, ahead of the HomeMeta row.
        arrayList.add(indexOf + 1, new com.app.pepperfry.homeRd.models.HomeDealBlockModel(104, "Shop What the Fry Deals", 2, null));
        // These two rows are appended after all insertions, so they stay at the end of the
        // returned list.
        arrayList.add(new com.app.pepperfry.homeRd.models.HomeSectionItem(Integer.valueOf(100)));
        arrayList.add(new com.app.pepperfry.homeRd.models.HomeSectionItem(Integer.valueOf(101)));
        // The returned list mixes HomeMeta, section widgets, the dynamic block and the deal block.
        // Callers receive it as an untyped ArrayList.
        return arrayList;
    }

    /**
     * Kind 5 turns a clip page response into the ClipMainModel to display. Kind 8 applies a
     * downloaded dynamic config to preferences, the application object and MainViewModel, and
     * returns it paired with the app config. Every other kind drains a Cursor into the target Map
     * and returns null.
     */
    @Override
    public final Object apply(Object obj) {
        // The cases are kind values, not clip types, and they cover only 5 and 8.
        switch (this.kind) {
            case 5:
                {
                    com.app.pepperfry.clip.vm.ClipViewModel clipViewModel = (com.app.pepperfry.clip.vm.ClipViewModel) this.target;
                    com.app.pepperfry.kbase.networking.RemoteResponseV2 it = (com.app.pepperfry.kbase.networking.RemoteResponseV2) obj;
                    List<String> allowedKeys = com.app.pepperfry.clip.vm.ClipViewModel.allowedKeys;
                    ch.qos.logback.core.pattern.util.b.m(clipViewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.m(it, "it");
                    // Without page meta no default filter is added, but the data is still
                    // processed below.
                    com.app.pepperfry.clip.models.PageTypeUrl meta = it.getPageTypeUrl();
                    // A single boxed zero is shared by whichever new filter below is created.
                    Integer zero = 0;
                    if (meta != null) {
                        com.app.pepperfry.clip.ClipType clipType = clipViewModel.clipType;
                        // Only CATEGORY_CLIP and BRAND_CLIP add a default filter. Any other clip
                        // type leaves productIds untouched.
                        switch (clipType) {
                            case CATEGORY_CLIP:
                                {
                                    // the only filter keyed "cat_id", or null when there is none or more than one
                                    Iterator<com.app.pepperfry.clip.models.AppliedFilterModel> it2 = clipViewModel.productIds.iterator();
                                    Object existing = null;
                                    boolean found = false;
                                    // The loop keeps running after a first match only to find a
                                    // second one. A second match nulls existing and breaks, so the
                                    // add below also runs when two or more cat_id filters exist,
                                    // making one more.
                                    while (true) {
                                        if (it2.hasNext()) {
                                            Object next = it2.next();
                                            if (!ch.qos.logback.core.pattern.util.b.f(((com.app.pepperfry.clip.models.AppliedFilterModel) next)
                                                    .getKey(), "cat_id")) {
                                                continue;
                                            }
                                            if (!found) {
                                                existing = next;
                                                found = true;
                                                continue;
                                            }
                                        } else if (found) {
                                            break;
                                        }
                                        existing = null;
                                        break;
                                    }
                                    // The new filter is put at index 0 of productIds, ahead of any
                                    // filters already there. Its values list holds one element,
                                    // the page id in text form.
                                    if ((com.app.pepperfry.clip.models.AppliedFilterModel) existing == null) {
                                        List<com.app.pepperfry.clip.models.AppliedFilterModel> filters = clipViewModel.productIds;
                                        List values = kotlin.collections.CollectionsKt.listOf(String.valueOf(meta.getId()));
                                        filters.add(0,
                                                new com.app.pepperfry.clip.models.AppliedFilterModel("cat_id", zero, "equals", values));
                                    }
                                    break;
                                }
                            case BRAND_CLIP:
                                {
                                    // the only filter keyed "brandsname", or null when there is none or more than one
                                    Iterator<com.app.pepperfry.clip.models.AppliedFilterModel> it3 = clipViewModel.productIds.iterator();
                                    Object existing = null;
                                    boolean found = false;
                                    // Same scan as the category case, but keyed on "brandsname".
                                    while (true) {
                                        if (it3.hasNext()) {
                                            Object next = it3.next();
                                            if (!ch.qos.logback.core.pattern.util.b.f(((com.app.pepperfry.clip.models.AppliedFilterModel) next)
                                                    .getKey(), "brandsname")) {
                                                continue;
                                            }
                                            if (!found) {
                                                existing = next;
                                                found = true;
                                                continue;
                                            }
                                        } else if (found) {
                                            break;
                                        }
                                        existing = null;
                                        break;
                                    }
                                    // As in the category case, the brand name goes through
                                    // String.valueOf. A null name is stored as the text "null".
                                    if ((com.app.pepperfry.clip.models.AppliedFilterModel) existing == null) {
                                        List<com.app.pepperfry.clip.models.AppliedFilterModel> filters = clipViewModel.productIds;
                                        List values = kotlin.collections.CollectionsKt.listOf(String.valueOf(meta.getBrandsName()));
                                        filters.add(0,
                                                new com.app.pepperfry.clip.models.AppliedFilterModel("brandsname", zero, "equals", values));
                                    }
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    // The cast is unchecked. Data of another type fails here before any model
                    // work.
                    com.app.pepperfry.clip.models.ClipMainModel newData = (com.app.pepperfry.clip.models.ClipMainModel) it.getData();
                    com.app.pepperfry.clip.models.ClipMainModel result;
                    // With no data the result is null. Any filter added above stays in
                    // clipViewModel.productIds.
                    if (newData == null) {
                        result = null;
                    } else {
                        LiveData clipMainModel = clipViewModel.clipMainModel;
                        // Reached only when data is present. An unset clipMainModel ends this path
                        // in throw null, which Java raises as a NullPointerException.
                        if (clipMainModel == null) {
                            ch.qos.logback.core.pattern.util.b.w("clipMainModel");
                            throw null;
                        }
                        // A null current value means nothing is shown yet, so the full page is
                        // built from newData. A non-null value means a later load, and only
                        // products are appended to it.
                        result = (com.app.pepperfry.clip.models.ClipMainModel) clipMainModel.getValue();
                        if (result == null) {
                            // A value of -1 marks the selected sub-category row as not yet found.
                            // It is worked out once here and stored for the block below.
                            if (clipViewModel.selectedPosition == -1) {
                                ArrayList<com.app.pepperfry.clip.models.SubCategoryDataModel> rows = newData.getSubCategoryHeaderData();
                                List<com.app.pepperfry.data.models.parse.CatDescentModel> breadcrumbs = newData.getCategoryPath();
                                String lastBreadcrumb;
                                // The last breadcrumb name is used only by brand and search clips.
                                // For a category clip it stays null.
                                if (breadcrumbs != null && !breadcrumbs.isEmpty()
                                        && clipViewModel.clipType != com.app.pepperfry.clip.ClipType.CATEGORY_CLIP) {
                                    lastBreadcrumb = breadcrumbs.get(breadcrumbs.size() - 1).getName();
                                } else {
                                    lastBreadcrumb = null;
                                }
                                int index;
                                // A break findIndex leaves index at the loop position that
                                // matched. Finishing a loop without a match sets index to the last
                                // row. A case with no rows, or with no breadcrumb for brand and
                                // search, sets -1.
                                findIndex: switch (clipViewModel.clipType) {
                                    case CATEGORY_CLIP:
                                        {
                                            // Each row is checked at the item whose index equals
                                            // the row's own index. With three rows, row 0 is
                                            // checked at item 0, row 1 at item 1 and row 2 at item
                                            // 2. The first of these with level 1 and category type
                                            // "ALL", in any letter case, gives index. With none,
                                            // index is 2.
                                            if (rows == null || rows.isEmpty()) {
                                                index = -1;
                                                break;
                                            }
                                            int rowCount = rows.size();
                                            for (index = 0; index < rowCount; index++) {
                                                ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel> items = rows.get(index).getData();
                                                if (items != null) {
                                                    com.app.pepperfry.clip.models.SubCategoryItemModel item = kotlin.collections.CollectionsKt.getOrNull(items, index);
                                                    if (item != null && item.getLevel() == 1) {
                                                        com.app.pepperfry.clip.models.SubCategoryItemModel sameItem = kotlin.collections.CollectionsKt.getOrNull(items, index);
                                                        if (kotlin.text.StringsKt.equals(sameItem == null ? null : sameItem.getCategoryType(), "ALL", true)) {
                                                            break findIndex;
                                                        }
                                                    }
                                                }
                                            }
                                            index = rows.size() - 1;
                                            break;
                                        }
                                    case BRAND_CLIP:
                                        // Brand clips need rows and a non-empty breadcrumb,
                                        // otherwise index is -1. A row is chosen when its diagonal
                                        // item's name passes the check against the breadcrumb and
                                        // its category type is not "ALL", in any case.
                                        if (rows != null && !rows.isEmpty()
                                                && !com.app.pepperfry.kbase.extensions.CommonExtensions.isNullOrEmpty(lastBreadcrumb)) {
                                            int rowCount = rows.size();
                                            for (index = 0; index < rowCount; index++) {
                                                ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel> items = rows.get(index).getData();
                                                if (items != null) {
                                                    com.app.pepperfry.clip.models.SubCategoryItemModel item = kotlin.collections.CollectionsKt.getOrNull(items, index);
                                                    if (ch.qos.logback.core.pattern.util.b.f(item == null ? null : item.getName(),
                                                            lastBreadcrumb)) {
                                                        com.app.pepperfry.clip.models.SubCategoryItemModel sameItem = kotlin.collections.CollectionsKt.getOrNull(items, index);
                                                        if (!kotlin.text.StringsKt.equals(sameItem == null ? null : sameItem.getCategoryType(), "ALL", true)) {
                                                            break findIndex;
                                                        }
                                                    }
                                                }
                                            }
                                            index = rows.size() - 1;
                                            break;
                                        }
                                        index = -1;
                                        break;
                                    case SEARCH_CLIP:
                                        // Search clips use the same diagonal name check as brands,
                                        // without the "ALL" condition.
                                        if (rows != null && !rows.isEmpty()
                                                && !com.app.pepperfry.kbase.extensions.CommonExtensions.isNullOrEmpty(lastBreadcrumb)) {
                                            int rowCount = rows.size();
                                            for (index = 0; index < rowCount; index++) {
                                                ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel> items = rows.get(index).getData();
                                                if (items != null) {
                                                    com.app.pepperfry.clip.models.SubCategoryItemModel item = kotlin.collections.CollectionsKt.getOrNull(items, index);
                                                    if (ch.qos.logback.core.pattern.util.b.f(item == null ? null : item.getName(),
                                                            lastBreadcrumb)) {
                                                        break findIndex;
                                                    }
                                                }
                                            }
                                            index = rows.size() - 1;
                                            break;
                                        }
                                        index = -1;
                                        break;
                                    default:
                                        // A clip type other than the three handled ones throws
                                        // here and stops this load.
                                        throw new NoWhenBranchMatchedException();
                                }
                                // Stored even when it is -1, so the block below is skipped for
                                // this load.
                                clipViewModel.selectedPosition = index;
                            }
                            // The rows are read from newData even when selectedPosition was stored
                            // by an earlier load, and positions past the end add nothing. For
                            // example, selectedPosition 1 with three rows adds one
                            // SelectedCategoryModel each for rows 1 and 2, provided their data
                            // lists are not null.
                            if (clipViewModel.selectedPosition != -1) {
                                ArrayList<com.app.pepperfry.clip.models.SubCategoryDataModel> rows = newData.getSubCategoryHeaderData();
                                if (rows != null) {
                                    int rowCount = rows.size();
                                    for (int position = clipViewModel.selectedPosition; position < rowCount; position++) {
                                        com.app.pepperfry.clip.models.SubCategoryDataModel row = kotlin.collections.CollectionsKt.getOrNull(rows, position);
                                        if (row != null) {
                                            ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel> items = row.getData();
                                            if (items != null) {
                                                List<com.app.pepperfry.clip.models.Identifiable> clipItems = newData.items;
                                                com.app.pepperfry.clip.fragment.ClipFragment.Companion companion = com.app.pepperfry.clip.fragment.ClipFragment.Companion;
                                                // The grid flag is read from ClipFragment's
                                                // companion at build time. Each row model keeps the
                                                // value it was built with.
                                                boolean gridMode = companion.getExpandedFlag();
                                                clipItems.add(new com.app.pepperfry.clip.models.SelectedCategoryModel(items, gridMode));
                                            }
                                        }
                                    }
                                }
                                // Records how many items exist after the header rows and before
                                // any product is added.
                                clipViewModel.previousPosition = newData.items.size();
                            }

                            // Products are copied into items in order. At positions 0, 2, 6, 12
                            // and 20 one extra item may go in just before that product. With 8
                            // products the order is deal, p0, p1, promo, p2 to p5, popular
                            // filters, p6 and p7. Positions 12 and 20 need at least 13 and 21
                            // products.
                            int productCount = newData.getProductData().size();
                            for (int position = 0; position < productCount; position++) {
                                switch (position) {
                                    case 0:
                                        {
                                            // The deal model is added only when the first deal
                                            // exists and has a non-empty block list. Its first
                                            // block then gets its sub-heading filled in before the
                                            // model goes into items.
                                            ArrayList<com.app.pepperfry.clip.models.DealDataModel> deals = newData.getDealData();
                                            if (deals != null) {
                                                com.app.pepperfry.clip.models.DealDataModel firstDeal = kotlin.collections.CollectionsKt.getOrNull(deals, 0);
                                                if (firstDeal != null) {
                                                    ArrayList<com.app.pepperfry.clip.models.DealBlocksModel> products = firstDeal.getDealBlocks();
                                                    if (products != null && com.app.pepperfry.kbase.extensions.CommonExtensions.isNotNullOrEmpty(products)) {
                                                        Object obj2 = newData.getDealData().get(0);
                                                        ch.qos.logback.core.pattern.util.b.l(obj2, "newData.dealDataModel[0]");
                                                        com.app.pepperfry.clip.models.DealDataModel dealModel = (com.app.pepperfry.clip.models.DealDataModel) obj2;
                                                        ArrayList<com.app.pepperfry.clip.models.DealBlocksModel> headers = dealModel.getDealBlocks();
                                                        if (headers != null) {
                                                            com.app.pepperfry.clip.models.DealBlocksModel header = kotlin.collections.CollectionsKt.getOrNull(headers, 0);
                                                            if (header != null) {
                                                                String title;
                                                                // Category and search clips take the category data's
                                                                // name, and brand clips take the brand's name. A
                                                                // missing model or name gives an empty string, so
                                                                // subHeadingCategoryName is never set to null here.
                                                                switch (clipViewModel.clipType) {
                                                                    case CATEGORY_CLIP:
                                                                        {
                                                                            com.app.pepperfry.clip.models.CategoryDataModel headWidget = newData.getCategoryData();
                                                                            if (headWidget == null) {
                                                                                title = "";
                                                                                break;
                                                                            }
                                                                            title = headWidget.getName();
                                                                            if (title == null) {
                                                                                title = "";
                                                                            }
                                                                            break;
                                                                        }
                                                                    case BRAND_CLIP:
                                                                        {
                                                                            com.app.pepperfry.clip.models.BrandsDataModel brand = newData.getBrandsData();
                                                                            if (brand == null) {
                                                                                title = "";
                                                                                break;
                                                                            }
                                                                            title = brand.getBrandsName();
                                                                            if (title == null) {
                                                                                title = "";
                                                                            }
                                                                            break;
                                                                        }
                                                                    case SEARCH_CLIP:
                                                                        {
                                                                            com.app.pepperfry.clip.models.CategoryDataModel headWidget = newData.getCategoryData();
                                                                            if (headWidget == null) {
                                                                                title = "";
                                                                                break;
                                                                            }
                                                                            title = headWidget.getName();
                                                                            if (title == null) {
                                                                                title = "";
                                                                            }
                                                                            break;
                                                                        }
                                                                    default:
                                                                        throw new NoWhenBranchMatchedException();
                                                                }
                                                                header.subHeadingCategoryName = title;
                                                            }
                                                        }
                                                        // The same DealDataModel object that holds the
                                                        // updated header block is added.
                                                        newData.items.add(dealModel);
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    case 2:
                                        {
                                            // The promo card is added at position 2 even when
                                            // there is no feedback banner. imageUrl is then left
                                            // as StaticDataModel's own initial value.
                                            com.app.pepperfry.clip.models.StaticDataModel promoItem = new com.app.pepperfry.clip.models.StaticDataModel("promo_card");
                                            // getValue is read twice. A change between the two
                                            // reads can leave imageUrl null.
                                            if (clipViewModel.feedbackLiveData.getValue() != null) {
                                                com.app.pepperfry.clip.models.ClipBanner promo = clipViewModel.feedbackLiveData.getValue();
                                                promoItem.imageUrl = promo == null ? null : promo.getMobile();
                                            }
                                            newData.items.add(promoItem);
                                            break;
                                        }
                                    case 6:
                                        {
                                            // At position 6 the first two eligible filter groups
                                            // become a PopularFilterModel. With fewer than one
                                            // eligible group, nothing is added.
                                            Iterable filterGroups = newData.getFilters();
                                            Iterable topFilters;
                                            if (filterGroups == null) {
                                                topFilters = null;
                                            } else {
                                                // multi-select filters whose options all have products
                                                ArrayList eligible = new ArrayList<>();
                                                for (Object element : filterGroups) {
                                                    com.app.pepperfry.clip.models.FilterItem group = (com.app.pepperfry.clip.models.FilterItem) element;
                                                    boolean include;
                                                    // Groups of type "Radio" or "Range" and the group
                                                    // keyed "attr_select_pepperfry_assured" are always
                                                    // left out, whatever their options are.
                                                    if (!ch.qos.logback.core.pattern.util.b.f(group.getType(), "Radio")
                                                            && !ch.qos.logback.core.pattern.util.b.f(group.getType(), "Range")
                                                            && !ch.qos.logback.core.pattern.util.b.f(group.getKey(),
                                                            "attr_select_pepperfry_assured")) {
                                                        Iterable options = group.getOptions();
                                                        int emptyCount;
                                                        if (options == null) {
                                                            emptyCount = 0;
                                                        } else {
                                                            ArrayList emptyOptions = new ArrayList<>();
                                                            for (Object option : options) {
                                                                Integer count = ((com.app.pepperfry.clip.models.FilterOption) option)
                                                                        .getProductCount();
                                                                // Only a count of exactly zero marks an option
                                                                // empty, so a null count never excludes a group.
                                                                // Options with counts 5, null and 0 give emptyCount
                                                                // 1 and exclude the group. A group with null options
                                                                // has emptyCount 0 and is kept.
                                                                if (count != null && count.intValue() == 0) {
                                                                    emptyOptions.add(option);
                                                                }
                                                            }
                                                            emptyCount = emptyOptions.size();
                                                        }
                                                        include = emptyCount == 0;
                                                    } else {
                                                        include = false;
                                                    }
                                                    if (include) {
                                                        eligible.add(element);
                                                    }
                                                }
                                                // take keeps the first two in filter order. One
                                                // eligible group gives a one-element list.
                                                topFilters = kotlin.collections.CollectionsKt.take(eligible, 2);
                                            }
                                            if (topFilters == null) {
                                                topFilters = kotlin.collections.CollectionsKt.emptyList();
                                            }
                                            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(topFilters, 10));
                                            for (com.app.pepperfry.clip.models.FilterItem tVar : (Iterable<com.app.pepperfry.clip.models.FilterItem>) topFilters) {
                                                String key = tVar.getKey();
                                                String label = tVar.getTitle();
                                                String type = tVar.getType();
                                                Iterable options = tVar.getOptions();
                                                ArrayList<com.app.pepperfry.clip.models.FilterOption> arrayList2;
                                                if (options == null) {
                                                    arrayList2 = null;
                                                } else {
                                                    arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                                                    for (com.app.pepperfry.clip.models.FilterOption option : (Iterable<com.app.pepperfry.clip.models.FilterOption>) options) {
                                                        arrayList2.add(com.app.pepperfry.clip.models.FilterOption.copyOf(option));
                                                    }
                                                }
                                                // Each kept group is rebuilt through copy with
                                                // copyOf options. Only these rebuilt values are
                                                // sorted and handed to the popular filter model.
                                                arrayList.add(tVar.copy(tVar.getId(), key, label, type, tVar.getSearchVisible(), tVar.getUnit(), arrayList2));
                                            }
                                            // The first group's options are sorted with
                                            // ClipFilterComparator2 and the second's with
                                            // FilterComparator. With only one group, tVar3 is null
                                            // and the model gets a null second filter.
                                            if (!arrayList.isEmpty()) {
                                                com.app.pepperfry.clip.models.FilterItem tVar2 = (com.app.pepperfry.clip.models.FilterItem) kotlin.collections.CollectionsKt.getOrNull(arrayList, 0);
                                                if (tVar2 != null) {
                                                    List options = tVar2.getOptions();
                                                    tVar2.setOptions(options == null ? null
                                                            : kotlin.collections.CollectionsKt.sortedWith(options,
                                                            new com.app.pepperfry.clip.vm.ClipFilterComparator2<>()));
                                                }
                                                com.app.pepperfry.clip.models.FilterItem tVar3 = (com.app.pepperfry.clip.models.FilterItem) kotlin.collections.CollectionsKt.getOrNull(arrayList, 1);
                                                if (tVar3 != null) {
                                                    List options = tVar3.getOptions();
                                                    tVar3.setOptions(options == null ? null
                                                            : kotlin.collections.CollectionsKt.sortedWith(options,
                                                            new com.app.pepperfry.clip.vm.FilterComparator<>()));
                                                }
                                                // The applied filters are passed as a mutable list
                                                // of copyOf copies of productIds. That list includes
                                                // any default filter added at the start of this
                                                // branch.
                                                Iterable iterable2 = clipViewModel.productIds;
                                                ArrayList arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                                                for (com.app.pepperfry.clip.models.AppliedFilterModel filter : (Iterable<com.app.pepperfry.clip.models.AppliedFilterModel>) iterable2) {
                                                    arrayList3.add(com.app.pepperfry.clip.models.AppliedFilterModel.copyOf(filter));
                                                }
                                                List selectedFilters = kotlin.collections.CollectionsKt.toMutableList(arrayList3);
                                                newData.items.add(new com.app.pepperfry.clip.models.PopularFilterModel(tVar2, tVar3, selectedFilters));
                                            }
                                            break;
                                        }
                                    case 12:
                                        {
                                            // Added only when category data exists. The same
                                            // object is also the title source for category and
                                            // search clips above.
                                            com.app.pepperfry.clip.models.CategoryDataModel headWidget = newData.getCategoryData();
                                            if (headWidget != null) {
                                                newData.items.add(headWidget);
                                            }
                                            break;
                                        }
                                    case 20:
                                        // A "static" placeholder, at position 20 only.
                                        newData.items.add(new com.app.pepperfry.clip.models.StaticDataModel("static"));
                                        break;
                                    default:
                                        break;
                                }
                                // The product always follows any extra item inserted for its
                                // position.
                                List clipItems = newData.items;
                                Object product = newData.getProductData().get(position);
                                ch.qos.logback.core.pattern.util.b.l(product, "newData.productDataModel[position]");
                                clipItems.add(product);
                            }
                            // On a first load the result is newData itself, carrying the items
                            // just built.
                            result = newData;
                        } else {
                            // Later loads append raw products only. No deal, promo, filter or
                            // header item is added again.
                            result.items.addAll(newData.getProductData());
                        }
                        // The feedback card needs at least one product in this response, plus a
                        // total of at most 40 or (pageIndex + 1) times 40 reaching the total. With
                        // a total of 100, pageIndex 1 gives 80 and adds nothing, while pageIndex 2
                        // gives 120 and adds the card.
                        if (newData.getProductData().size() > 0
                                && (newData.getTotalProductCount() <= 40 || (clipViewModel.pageIndex + 1) * 40 >= newData.getTotalProductCount())) {
                            result.items.add(new com.app.pepperfry.clip.models.StaticDataModel("feedback"));
                        }
                    }
                    // Null when the response had no data. Otherwise it is either newData or the
                    // model already held by clipMainModel.
                    return result;
                }
            // Applies a downloaded dynamic config. It writes the config to a file, updates
            // preferences and application state from it and the current app config, then updates
            // city data and the config handler.
            case 8:
                {
                    com.app.pepperfry.main.MainViewModel mainViewModel = (com.app.pepperfry.main.MainViewModel) this.target;
                    com.app.pepperfry.main.model.DynamicConfigModel dynamicConfig = (com.app.pepperfry.main.model.DynamicConfigModel) obj;
                    ch.qos.logback.core.pattern.util.b.m(mainViewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.m(dynamicConfig, "it");
                    com.app.pepperfry.data.models.AppConfig appConfig = mainViewModel.getAppConfig();
                    com.google.firebase.a_2 firebase = com.google.firebase.a_2.m();
                    // The whole dynamic config is serialized with the view model's Gson instance
                    // and written as the file's full contents.
                    String json = mainViewModel.gson.toJson(dynamicConfig);
                    Objects.requireNonNull(firebase);
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, so each call replaces the file in the
                        // app's private files directory. An IOException from open or write is
                        // caught and ignored, and the rest of the method still runs.
                        FileOutputStream stream = PfApplication.instance.openFileOutput("config_dynamic.txt", 0);
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream);
                        outputStreamWriter.write(json);
                        outputStreamWriter.close();
                    } catch (IOException unused) {
                    }
                    com.app.pepperfry.common.util.PrefUtils.putString("bucket-id", dynamicConfig.getBucketId());
                    String bucketId = dynamicConfig.getBucketId();
                    // LmsConfig.bucketId is never null afterwards. A missing bucket id becomes an
                    // empty string.
                    com.app.pepperfry.lms.LmsConfig.bucketId = bucketId == null ? "" : bucketId;
                    com.app.pepperfry.common.util.PrefUtils.getPrefs().edit().clear().apply();
                    // Settings are saved only when present. A config without them leaves earlier
                    // saved settings to whatever the clear above left.
                    if (dynamicConfig.getSettings() != null) {
                        com.app.pepperfry.common.util.PrefUtils.saveSettings(dynamicConfig.getSettings());
                    }
                    // Everything in this block needs the current app config. Without it only the
                    // city info and config handler steps below run.
                    if (appConfig != null) {
                        // Replaced with the app config's flags on every call, including a null
                        // value.
                        com.app.pepperfry.util.AppGlobals.getInstance().featureFlags = appConfig.getFeatureFlags();
                        com.app.pepperfry.data.models.GeneralConfig generalConfig = appConfig.getGeneralConfig();
                        if (generalConfig != null) {
                            com.app.pepperfry.data.models.GeneralConfig remoteConfig = dynamicConfig.getGeneralConfig();
                            // The remote general config's overrides replace the local ones. A
                            // missing remote general config sets them to null.
                            generalConfig.setOverrides(remoteConfig == null ? null : remoteConfig.getOverrides());
                        }
                        PfApplication pfApplication = PfApplication.instance;
                        if (dynamicConfig.getRatingConfig() != null) pfApplication.homeModel = dynamicConfig.getRatingConfig(); // none keeps "no intervals"
                        pfApplication.initialized = appConfig.getInitialized();
                        pfApplication.chatbot = dynamicConfig.getChatbot();
                        // This is the same GeneralConfig object whose overrides were just set, and
                        // it may be null.
                        pfApplication.dataModel = generalConfig;
                        com.app.pepperfry.common.util.PrefUtils.putString("category", "");
                        // Promotional notifications are switched on unless the flag marking a user
                        // change is set.
                        if (!com.app.pepperfry.common.util.PrefUtils.getBoolean("PROMOTIONAL_NOTIFICATION_CHANGED_BY_USER")) {
                            com.app.pepperfry.common.util.PrefUtils.putBoolean("PROMOTIONAL_NOTIFICATION", true);
                        }
                        // Each value reads getGeneralConfig again. When it is null, the int keys
                        // get 0 and the string keys get null.
                        com.app.pepperfry.data.models.GeneralConfig config1 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putInt("donation_amount", config1 == null ? 0 : config1.getDonationAmount());
                        com.app.pepperfry.data.models.GeneralConfig config2 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putString("donation_text", config2 == null ? null : config2.getDonationText());
                        com.app.pepperfry.data.models.GeneralConfig config3 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putString("growtree_text", config3 == null ? null : config3.getGrowtreeText());
                        com.app.pepperfry.data.models.GeneralConfig config4 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putString("oosLabel", config4 == null ? null : config4.getOosLabel());
                        com.app.pepperfry.data.models.GeneralConfig config5 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putInt("skuMaxCart", config5 == null ? 0 : config5.getSkuMaxCart());
                        com.app.pepperfry.data.models.GeneralConfig config6 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putString("limitedStockMsg", config6 == null ? null : config6.getLimitedStockMsg());
                        com.app.pepperfry.data.models.GeneralConfig config7 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putInt("limitedStockQty", config7 == null ? 0 : config7.getLimitedStockQty());
                        com.app.pepperfry.data.models.GeneralConfig config8 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putString("contribution_msg_gc", config8 == null ? null : config8.getContributionMsgGc());
                        com.app.pepperfry.data.models.GeneralConfig config9 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putString("contribution_msg_cod", config9 == null ? null : config9.getContributionMsgCod());

                        // The learn-more label and URL are written only when present, otherwise
                        // the stored values are left as they are.
                        if (appConfig.getLearnMore() != null) {
                            com.app.pepperfry.common.util.PrefUtils.putString("learn_more_label", appConfig.getLearnMore().getLabel());
                            com.app.pepperfry.common.util.PrefUtils.putString("learn_more_url", appConfig.getLearnMore().getUrl());
                        }
                        com.app.pepperfry.data.models.GeneralConfig config10 = appConfig.getGeneralConfig();
                        com.app.pepperfry.common.util.PrefUtils.putString("vip_b_limitedStockMsg", config10 == null ? null : config10.getVipLimitedStockMsg());
                        com.app.pepperfry.home.main.model.RatingConfig f_a = dynamicConfig.getRatingConfig();
                        int size;
                        // The number of rating intervals caps how many times the rating popup can
                        // show. No rating config or no intervals gives 0.
                        if ((f_a == null ? null : f_a.getIntervals()) != null) {
                            size = dynamicConfig.getRatingConfig().getIntervals().size();
                        } else {
                            size = 0;
                        }
                        com.app.pepperfry.common.util.PrefUtils.putInt("rating_shown_count_max", size);
                        com.app.pepperfry.home.main.model.RatingConfig f_b = dynamicConfig.getRatingConfig();
                        // Rewritten on every call. It is true when the rating config is missing or
                        // rating is disabled, and false when rating is enabled.
                        com.app.pepperfry.common.util.PrefUtils.putBoolean("rating_play_store_done", !(f_b != null && f_b.isRatingEnabled()));
                        // A new timer starts only when rating is enabled, fewer popups than
                        // intervals have been shown, and the popup is enabled.
                        if (!com.app.pepperfry.common.util.PrefUtils.getBoolean("rating_play_store_done")
                                && com.app.pepperfry.common.util.PrefUtils.getInt("rating_shown_count") < size) {
                            com.app.pepperfry.home.main.model.RatingConfig f = dynamicConfig.getRatingConfig();
                            if (f != null && f.isPopupEnabled()) {
                                int shownCount = com.app.pepperfry.common.util.PrefUtils.getInt("rating_shown_count");
                                List<Integer> intervals = dynamicConfig.getRatingConfig().getIntervals();
                                // The interval at the current shown count is in minutes. With
                                // intervals 2, 5 and 10 and a shown count of 1, rating_time_needed
                                // becomes 5 × 60 × 1000 = 300000 milliseconds. The product is int
                                // arithmetic, so intervals above 35791 minutes overflow.
                                if (intervals != null && intervals.size() > shownCount) {
                                    com.app.pepperfry.common.util.PrefUtils.putInt("rating_time_needed",
                                            ((Number) intervals.get(shownCount)).intValue() * 60 * 1000);
                                    // The start time is taken now, so each config load restarts
                                    // the wait for the current interval.
                                    com.app.pepperfry.common.util.PrefUtils.putLong("rating_time_start", System.currentTimeMillis());
                                }
                            }
                        }
                    }
                    // Runs whether or not the app config exists. A missing city info stores a null
                    // pincode and posts null to cityData.
                    com.app.pepperfry.home.main.model.CityInfo cityInfo = dynamicConfig.getCityInfo();
                    com.app.pepperfry.common.util.PrefUtils.putString("city_pincode", cityInfo == null ? null : cityInfo.getPincode());
                    mainViewModel.cityData.postValue(cityInfo);
                    // Both primary and secondary configs are passed on even when null.
                    mainViewModel.configHandler.updatePrimary(dynamicConfig.getPrimaryConfig());
                    mainViewModel.configHandler.updateSecondary(dynamicConfig.getSecondaryConfig());
                    // The pair's first value can be null when no app config was loaded.
                    return new kotlin.Pair<>(appConfig, dynamicConfig);
                }
            default:
                {
                    // Groups cursor rows into the target map. Column 0 is a long key, and columns
                    // 1 and 2 become one entry added to that key's set.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    com.google.android.datatransport.Encoding priority = com.google.android.datatransport.runtime.scheduling.persistence.q.f;
                    // Reads from the cursor's current position to its end and leaves the cursor
                    // open. For example, rows keyed 7, 7 and 9 leave key 7 with the entries of two
                    // rows and key 9 with one.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long key is boxed to Long for both get and put, so the map's keys
                        // are Longs.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        // The two strings are taken in column order, 1 then 2. A null column value
                        // is passed on as null.
                        String string = cursor.getString(1);
                        String string2 = cursor.getString(2);
                        set.add(new com.google.android.datatransport.runtime.scheduling.persistence.q.b(string, string2));
                    }
                    // The map is filled in place, and null is the only return value.
                    return null;
                }
        }
    }

    /**
     * Kinds 1, 2, 6, 9, 11, 12, 13 and 14 receive a Throwable and pass it to the view model's
     * handleError. Kinds 3, 4 and 10 and the default receive results and post them to LiveData.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 1, like 6, 9, 11, 12 and 14, only hands the error to handleError and makes no
            // hideLoading call here.
            case 1:
                {
                    com.app.pepperfry.kbase.KBaseViewModel viewModel = (com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    return;
                }
            // Unlike most error kinds, kind 2 calls hideLoading on the loading state before
            // handling the error.
            case 2:
                {
                    com.app.pepperfry.kbase.KBaseViewModel viewModel = (com.app.pepperfry.cart.viewmodels.creditbreakup.CreditBreakupViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    return;
                }
            // Kind 3 calls hideLoading on the loading state before it checks the list.
            case 3:
                {
                    com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel viewModel = (com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel) this.target;
                    ArrayList arrayList = (ArrayList) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                    // A null list posts nothing, so observers keep the previous address list.
                    if (arrayList != null) {
                        viewModel.getAddressList().postValue(arrayList);
                    }
                    return;
                }
            // The response is posted even when it is null.
            case 4:
                {
                    com.app.pepperfry.checkoutNew.CheckoutViewModel viewModel = (com.app.pepperfry.checkoutNew.CheckoutViewModel) this.target;
                    com.app.pepperfry.checkoutNew.model.CheckoutResponse response = (com.app.pepperfry.checkoutNew.model.CheckoutResponse) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                    viewModel.checkoutResponse.postValue(response);
                    return;
                }
            case 6:
                {
                    com.app.pepperfry.kbase.KBaseViewModel viewModel = (com.app.pepperfry.giftcard.vm.GiftCardViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    return;
                }
            case 9:
                {
                    com.app.pepperfry.kbase.KBaseViewModel viewModel = (com.app.pepperfry.nps.vm.SubmitFeedbackViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    return;
                }
            // Kind 10 posts the received list as is, with no loading-state call.
            case 10:
                {
                    com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel viewModel = (com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationViewModel) this.target;
                    List list = (List) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    viewModel.options.postValue(list);
                    return;
                }
            case 11:
                {
                    com.app.pepperfry.kbase.KBaseViewModel viewModel = (com.app.pepperfry.omnichannel.forms.getlocation.LocationViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    return;
                }
            case 12:
                {
                    com.app.pepperfry.kbase.KBaseViewModel viewModel = (com.app.pepperfry.recentlyviewed.RecentlyViewedViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    return;
                }
            // Kind 13 both runs the shared error handling and exposes the error's message on its
            // own LiveData.
            case 13:
                {
                    com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel viewModel = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    // getMessage can be null, and that null is posted.
                    viewModel.errorMessage.postValue(error.getMessage());
                    return;
                }
            case 14:
                {
                    com.app.pepperfry.kbase.KBaseViewModel viewModel = (com.app.pepperfry.writetous.query.WriteToUsQueryViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    ch.qos.logback.core.pattern.util.b.l(error, "it");
                    viewModel.handleError(error);
                    return;
                }
            // Any kind without its own case lands here, including 0, 5, 7 and 8, and target is
            // then cast to OrderDetailsViewModel.
            default:
                {
                    // a milestone's details (TrackOrderFragment's sub-status request), for its dialog
                    com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel viewModel = (com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel) this.target;
                    com.app.pepperfry.your_orders.models.MilestoneResponseModel response = (com.app.pepperfry.your_orders.models.MilestoneResponseModel) obj;
                    ch.qos.logback.core.pattern.util.b.m(viewModel, "this$0");
                    androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingState());
                    // The response is posted before it is logged under the "TRACK ORDER SUB
                    // STATUS" tag, and String.valueOf logs a null response as "null".
                    viewModel.getMilestones().postValue(response);
                    Log.d("TRACK ORDER SUB STATUS", String.valueOf(response));
                    return;
                }
        }
    }

    /**
     * Ignores kind. target must be a CartFragment, and the result comes from an activity launched
     * for the cart's pincode flow.
     */
    @Override
    public final void onActivityResult(Object obj) {
        CartFragment fragment = (CartFragment) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        CartFragment.CartFragmentFactory companion = CartFragment.Companion;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        // Only RESULT_OK counts as success. Any other result code, including a cancel, takes the
        // error branch.
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            fragment.getPincodeViewModel().onResultOk();
            // The pending action runs after onResultOk. A null pendingAction just skips it, and
            // the action is not cleared here.
            com.app.pepperfry.common.util.PendingAction pendingAction = fragment.pendingAction;
            if (pendingAction != null) {
                pendingAction.execute();
            }
        } else {
            // Reports the cancel before the error text is shown under the pincode field.
            fragment.getPincodeViewModel().onResultCancelled();
            com.app.pepperfry.databinding.CartFragmentBinding binding = fragment.binding;
            // A null binding, for example once the fragment's view is gone, ends this path in
            // throw null, which Java raises as a NullPointerException.
            if (binding == null) {
                ch.qos.logback.core.pattern.util.b.w("binding");
                throw null;
            }
            // The error text is set first and the view is made visible next. binding is read again
            // before the show call.
            binding.layoutCartLocationRedesign.tvPinCodeError.setText(fragment.getString(com.app.pepperfry.R.string.enter_valid_pin_code));
            com.app.pepperfry.databinding.CartFragmentBinding currentBinding = fragment.binding;
            if (currentBinding == null) {
                ch.qos.logback.core.pattern.util.b.w("binding");
                throw null;
            }
            com.app.pepperfry.kbase.extensions.ViewExtensions.show(currentBinding.layoutCartLocationRedesign.tvPinCodeError);
        }
    }

    /**
     * Arguments come target first, then kind, which is the reverse of the field order above.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
