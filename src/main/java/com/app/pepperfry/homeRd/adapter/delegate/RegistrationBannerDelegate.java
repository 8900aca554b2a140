/*
 * Shows a clickable banner image for a matching home section, but only while PfApplication reports
 * no logged-in user. d checks the section's type, its title (through b.f) and the login state. c
 * inflates item_home_reg_banner_binding, requires its root to be an AppCompatImageView and wraps
 * that view in an n1 binding. f loads the image for the item through loadRoundedImage and attaches
 * a FragmentActionClickListener built from this delegate.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.fragment.cart_fragments.FragmentActionClickListener;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.xiaomi.push.n1;

import java.util.List;
import java.util.Objects;

public final class RegistrationBannerDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    public final HomeInteraction interaction;

    public RegistrationBannerDelegate(HomeInteraction interaction) {
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        // The root is inflated without attaching it to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_reg_banner_binding, parent, false);
        Objects.requireNonNull(view, "rootView");
        AppCompatImageView imageView = (AppCompatImageView) view;
        // Both constructor arguments are the same image view. The holder's root and the image and
        // click targets used in f come from this one view.
        n1 binding = new n1(imageView, imageView);
        return new RegistrationBannerViewHolder(binding);
    }

    @Override
    public final boolean d(Object item, List items) {
        HomeSectionModel item2 = (HomeSectionModel) item;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(items, "items");
        boolean result = false;
        // The && chain stops at the first failed check, so the casts run only on HomeSectionItem
        // values and a null item type never matches. The login state is read on every call to d,
        // not stored, so a change in login is seen the next time d runs.
        if ((item2 instanceof HomeSectionItem) && ((HomeSectionItem)item2).getItemType() != null && ((HomeSectionItem)item2).getItemType() == 1 && ch.qos.logback.core.pattern.util.b.f(((HomeSectionItem)item2).getTitle(), "Registration Banner") && !PfApplication.instance.isLoggedIn()) {
            result = true;
        }
        return result;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        HomeSectionItem item2 = (HomeSectionItem) item;
        RegistrationBannerViewHolder holder2 = (RegistrationBannerViewHolder) holder;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(holder2, "holder");
        ch.qos.logback.core.pattern.util.b.m(payloads, "payloads");
        // Each bind loads the image again and setOnClickListener replaces any earlier listener, so
        // a recycled holder does not keep the previous item's image request or listener.
        ViewExtensionsKt.loadRoundedImage((AppCompatImageView) holder2.binding.b, ch.qos.logback.core.net.ssl.b.i(item2), 0, 62);
        ((AppCompatImageView) holder2.binding.a).setOnClickListener(new FragmentActionClickListener(this, 4));
    }

    public final class RegistrationBannerViewHolder extends RecyclerView.ViewHolder {
        public static final int ZERO;

        static {
            ZERO = 0;
        }

        public final n1 binding;

        public RegistrationBannerViewHolder(n1 binding) {
            super((AppCompatImageView) binding.a);
            this.binding = binding;
        }
    }
}
