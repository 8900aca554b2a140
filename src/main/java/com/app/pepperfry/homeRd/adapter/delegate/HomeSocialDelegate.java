/*
 * Renders the home section with section type 101 as a header plus two icon lists, one for social
 * links and one for payment methods. c checks the inflated layout for its three required children.
 * SocialViewHolder fills them from the static config that MainViewModelProvider holds at
 * construction time. For that reason f has nothing to do per bind, and a recycled holder keeps
 * whatever config was current when it was created.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemHomeSocialDelegateBinding;
import com.app.pepperfry.home.main.model.HomeBanner;
import com.app.pepperfry.home.main.model.SocialModel;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.PaymentIconAdapter;
import com.app.pepperfry.homeRd.adapter.SocialIconAdapter;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.main.MainViewModelProvider;
import com.app.pepperfry.main.model.StaticConfigModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeSocialDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    public final HomeInteraction interaction;

    public HomeSocialDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        // missingId follows each lookup, so the exception names the first absent child; for
        // example, it names rvSocial if the payment list exists but the social list does not.
        View view = d0.b(parent, R.layout.item_home_social_delegate, parent, false);
        int missingId = R.id.rvPaymentMethods;
        RecyclerView rvPaymentMethods = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvPaymentMethods);
        if (rvPaymentMethods != null) {
            missingId = R.id.rvSocial;
            RecyclerView rvSocial = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvSocial);
            if (rvSocial != null) {
                missingId = R.id.tvHeader;
                PfTextView tvHeader = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvHeader);
                if (tvHeader != null) {
                    ItemHomeSocialDelegateBinding binding = new ItemHomeSocialDelegateBinding((LinearLayout) view, rvPaymentMethods, rvSocial, tvHeader);
                    return new SocialViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Accepts only a HomeSectionItem whose section type equals 101; a null section type is
     * declined.
     */
    @Override
    public final boolean d(Object item, List items) {
        if(item instanceof HomeSectionItem) {
            Integer sectionType = ((HomeSectionItem) item).getSectionType();
            if(sectionType != null && sectionType == 101) return true;
        }
        return false;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        // Content is bound once in the view holder's constructor
    }

    public final class SocialViewHolder extends RecyclerView.ViewHolder {
        public SocialViewHolder(ItemHomeSocialDelegateBinding binding) {
            super(binding.getRoot());
            StaticConfigModel config = MainViewModelProvider.getViewModel().getStaticConfig();
            SocialModel socialModel = config == null ? null : config.getSocialModel();
            // When the config or its social model is null, none of the three views is filled, so
            // the payment list gets no adapter even if payment icons exist.
            if(socialModel != null) {
                binding.tvHeader.setText(socialModel.getHeader());
                List<HomeBanner> icons = socialModel.getIcons();
                // interaction is the enclosing delegate's field, which this non-static inner class
                // can reach directly; a null icon list becomes an empty one.
                binding.rvSocial.setAdapter(new SocialIconAdapter(interaction, icons == null ? CollectionsKt.<HomeBanner>emptyList() : icons));
                // The static config is fetched again for the payment icons; a null config or a
                // null icon list yields a PaymentIconAdapter over an empty list.
                StaticConfigModel paymentModel = MainViewModelProvider.getViewModel().getStaticConfig();
                List<String> paymentIcons = paymentModel == null ? null : paymentModel.getPaymentIcons();
                binding.rvPaymentMethods.setAdapter(new PaymentIconAdapter(paymentIcons == null ? CollectionsKt.<String>emptyList() : paymentIcons));
            }
        }
    }
}
