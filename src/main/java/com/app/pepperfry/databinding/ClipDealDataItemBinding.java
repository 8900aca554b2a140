/*
 * Plain holder for a deal row's horizontal scroll root, banner image and list; the constructor
 * stores the three references and does no lookup or check, so the caller must find the views
 * first.
 */
package com.app.pepperfry.databinding;

import android.widget.HorizontalScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references of clip_deal_data_item.xml; the first field is the layout root.
 */
public final class ClipDealDataItemBinding {
    public final HorizontalScrollView root;
    public final AppCompatImageView ivDealBanner;
    public final RecyclerView rvDealData;

    public ClipDealDataItemBinding(HorizontalScrollView root, AppCompatImageView ivDealBanner, RecyclerView rvDealData) {
        this.root = root;
        this.ivDealBanner = ivDealBanner;
        this.rvDealData = rvDealData;
    }
}
