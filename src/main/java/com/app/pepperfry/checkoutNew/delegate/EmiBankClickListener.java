/*
 * Handles clicks for several unrelated rows in one listener, chosen by kind at construction, with
 * first and second holding the objects each branch casts to. Kind 0 is the checkout payment option
 * header, 1 a menu link, 2 an FAQ toggle and 3 a city pick. Kind 4 is the email button of the
 * disabled-account dialog, and any other kind is the EMI bank expander. Model state changes before
 * the matching callback, so callbacks see the new state.
 */
package com.app.pepperfry.checkoutNew.delegate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.util.ExternalLinkHelper;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.VipEmiParentBinding;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.app.pepperfry.homeRd.adapter.HomeMetaAdapter;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.needhelp.adapter.FaqSectionAdapter;
import com.app.pepperfry.needhelp.contract.FaqPresenter;
import com.app.pepperfry.needhelp.model.FaqItem;
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.CityItemModel;
import com.app.pepperfry.studio.city_search.StudioCitySearchAdapter;
import com.app.pepperfry.user.account.view.EditAccountDisabledDialog;
import com.app.pepperfry.vip.models.emi.StandardEmiModifiedModel;

public final class EmiBankClickListener implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        PaymentOption2 item = (PaymentOption2) first;
        DelegateBase delegate = (DelegateBase) second;
        // Options that show offers never toggle here: a collapsed one asks for offers and an
        // expanded one ignores the click.
        if(item.showsOffers){
          if(!item.expanded){
            delegate.interaction.onShowOffers();
          }

        }else{
          // XOR with true flips expanded. isSelected copies it, so collapsing also deselects,
          // before onModelSelected is called.
          item.expanded ^= true;
          item.isSelected = item.expanded;
          Log.e("CheckoutFragment", ""+item.getTitle()+" : "+item.expanded);
          delegate.interaction.onModelSelected(item);

        }
        break;
      }
      case 1: {
        HomeMetaAdapter adapter = (HomeMetaAdapter) first;
        HamburgerItem item = (HamburgerItem) second;
        adapter.interaction.onItemClicked(item.getLink());
        break;
      }
      case 2: {
        FaqItem item = (FaqItem) first;
        FaqSectionAdapter.FaqSectionViewHolder holder = (FaqSectionAdapter.FaqSectionViewHolder) second;
        // The flag is flipped before the presenter learns the position.
        item.setExpanded(!item.isExpanded());
        FaqPresenter presenter = holder.presenter;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemFAQ)).getAdapter();
        presenter.onItemToggled(bindingAdapterPosition);
        break;
      }
      case 3: {
        RecyclerView.ViewHolder holder = (StudioCitySearchAdapter.ViewHolder) first;
        CityItemModel city = (CityItemModel) second;
        Context context = holder.itemView.getContext();
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(context, holder.itemView);
        // The city id is saved in preferences under city_id and the name is passed as city_name.
        // The current screen is popped before navigating to the city's link.
        PreferenceUtils.save("city_id", city.getCityId());
        Bundle args = new Bundle();
        args.putString("city_name", city.getCityName());
        Navigator2.instance.popBackStack();
        Navigator2.instance.navigate(city.getLink(), args, null);
        break;
      }
      case 4: {
        EditAccountDisabledDialog dialogFragment = (EditAccountDisabledDialog) first;
        View dialogView = (View) second;
        String mail = null;
        Context context = dialogFragment.getContext();
        // mail stays null when the dialog view or its tvMail view is absent; the array is still
        // built with that single entry.
        if(dialogView!=null) {
          PfTextView tvMail = dialogView.findViewById(ViewIds.tvMail);
          if (tvMail != null) {
            CharSequence mailText = tvMail.getText();
            mail = mailText != null ? mailText.toString() : null;
          }
        }

        String recipientEmail = mail;
        String[] recipientEmails = new String[]{recipientEmail};
        ExternalLinkHelper.sendEmail(context, recipientEmails);
        Dialog dialog = dialogFragment.getDialog();
        // getDialog may return null, so cancel is guarded.
        if(dialog!=null){
          dialog.cancel();
        }
        break;
      }
      default: {
        StandardEmiModifiedModel emiModifiedModel = (StandardEmiModifiedModel) first;
        VipEmiParentBinding binding = (VipEmiParentBinding) second;
        // The views follow the old value, and then it flips. Expanded true hides the tenure list
        // and shows the down chevron, leaving expanded false for the next click to reverse.
        if(emiModifiedModel.expanded){
          ViewExtensionsKt.hide(binding.rvTenureList);
          ViewExtensionsKt.setImageResource(binding.imgChevronDown,R.drawable.ic_icon_chevron_down);
        }else{
          ViewExtensionsKt.show(binding.rvTenureList);
          ViewExtensionsKt.setImageResource(binding.imgChevronDown,R.drawable.ic_icon_chevron_up);
        }
        emiModifiedModel.expanded ^= true;
        break;
      }
    }
  }

  public EmiBankClickListener(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }
}
