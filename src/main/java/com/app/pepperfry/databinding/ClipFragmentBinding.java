/*
 * Gathers the views the clip listing screen works with into one object of final fields: plain
 * views for the brand and category areas, the sort and filter controls, the loading bar and the
 * product list, plus nested bindings for the toolbar, the empty states, the phone panels and the
 * chatbot button. The one constructor takes all twenty-four references in field order and stores
 * them unchanged. There is no bind or inflate method here, so whoever builds this object must look
 * every view up first and pass it in the right slot.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * View references of fragment_clip_rd.xml; the first field is the layout root.
 */
public final class ClipFragmentBinding {
    /**
     * root and clToast are both CoordinatorLayouts but separate fields; root is the layout root,
     * and clToast is whatever view the caller passes in that slot.
     */
    public final CoordinatorLayout root;
    public final ConstraintLayout clCategory;
    public final CoordinatorLayout clToast;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView ivBrand;
    public final AppCompatImageView ivCategory;
    /**
     * These five fields hold bindings of included layouts rather than views, so their inner views
     * are reached through the nested binding's own fields.
     */
    public final LayoutEmptyBinding layoutEmpty;
    public final LayoutEmptySearchBinding layoutEmptySearch;
    public final PhoneCollapseBinding layoutPhoneCollapse;
    public final PhoneExpandedBinding layoutPhoneExpanded;
    public final ToolbarBinding layoutToolBar;
    public final ProgressBar pbLoading;
    public final RecyclerView rvProduct;
    public final PfTextView tvBrandDescription;
    public final PfTextView tvBrandName;
    public final PfTextView tvNumberOfFilters;
    public final PfTextView tvPopular;
    public final PfTextView tvPopularList;
    public final PfTextView tvSortType;
    public final ConstraintLayout viewBrandsHeader;
    public final View viewCategory;
    /**
     * viewChatbot is a nested binding, unlike its View-typed neighbours viewCategory, viewFilter
     * and viewSort, which are plain views.
     */
    public final ChatbotButtonBinding viewChatbot;
    public final View viewFilter;
    public final View viewSort;

    /**
     * Six PfTextView parameters sit next to each other, and so do other same-typed pairs. Swapping
     * two of them still compiles and silently binds the wrong view, so keep every call site in
     * field order.
     */
    public ClipFragmentBinding(CoordinatorLayout root, ConstraintLayout clCategory, CoordinatorLayout clToast, AppCompatImageView imgClose, AppCompatImageView ivBrand, AppCompatImageView ivCategory, LayoutEmptyBinding layoutEmpty, LayoutEmptySearchBinding layoutEmptySearch, PhoneCollapseBinding layoutPhoneCollapse, PhoneExpandedBinding layoutPhoneExpanded, ToolbarBinding layoutToolBar, ProgressBar pbLoading, RecyclerView rvProduct, PfTextView tvBrandDescription, PfTextView tvBrandName, PfTextView tvNumberOfFilters, PfTextView tvPopular, PfTextView tvPopularList, PfTextView tvSortType, ConstraintLayout viewBrandsHeader, View viewCategory, ChatbotButtonBinding viewChatbot, View viewFilter, View viewSort) {
        this.root = root;
        this.clCategory = clCategory;
        this.clToast = clToast;
        this.imgClose = imgClose;
        this.ivBrand = ivBrand;
        this.ivCategory = ivCategory;
        this.layoutEmpty = layoutEmpty;
        this.layoutEmptySearch = layoutEmptySearch;
        this.layoutPhoneCollapse = layoutPhoneCollapse;
        this.layoutPhoneExpanded = layoutPhoneExpanded;
        this.layoutToolBar = layoutToolBar;
        this.pbLoading = pbLoading;
        this.rvProduct = rvProduct;
        this.tvBrandDescription = tvBrandDescription;
        this.tvBrandName = tvBrandName;
        this.tvNumberOfFilters = tvNumberOfFilters;
        this.tvPopular = tvPopular;
        this.tvPopularList = tvPopularList;
        this.tvSortType = tvSortType;
        this.viewBrandsHeader = viewBrandsHeader;
        this.viewCategory = viewCategory;
        this.viewChatbot = viewChatbot;
        this.viewFilter = viewFilter;
        this.viewSort = viewSort;
    }
}
