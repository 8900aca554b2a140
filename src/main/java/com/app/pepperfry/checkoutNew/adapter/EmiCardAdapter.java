/*
 * Binds each EMI installment row, showing either a bank-and-tenure picker (when the item has no
 * selectedOption) or a card entry form (once one is set). onBindViewHolder fills the views from
 * the item. It then reattaches text watchers, focus listeners and click listeners, each built
 * around the current item, adapter and holder, and calls validateCardFields when needsValidation
 * is set. readCardDetails copies the four input fields into item.cardDetails for expanded rows and
 * clears it for collapsed ones. Watchers are recorded both on the view holder and in adapter
 * fields, so each bind can detach earlier ones before adding new ones.
 */
package com.app.pepperfry.checkoutNew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.BrandClickListener;
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3;
import com.app.pepperfry.cart.fragment.cart_fragments.ViewActionClickListener;
import com.app.pepperfry.checkoutNew.helper.CardTextWatcher;
import com.app.pepperfry.checkoutNew.model.CardDetails;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.app.pepperfry.checkoutNew.model.PaymentTag;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.kbase.extensions.CallbackTextWatcher;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Items are matched and compared through diffCallback. getItem therefore returns whatever the last
 * submitted list holds at that position.
 */
public final class EmiCardAdapter extends ListAdapter<EmiBreakupData.EmiInstallment, EmiCardAdapter.EmiCardViewHolder> {

  public final PaymentModeAdapter.Interaction interaction;
  public final Function1<EmiBreakupData.EmiInstallment, Unit> onItemSelected;
  /**
   * Holds only the watcher from the most recent bind, whichever row that was. Each bind removes the
   * watchers its view holder last attached before attaching new ones, so repeated binds of one view
   * do not stack watchers.
   */
  public CardTextWatcher cardNumberWatcher;
  /**
   * Adapter-wide copies of the last attached validity, name and CVV watchers, kept the same way as
   * cardNumberWatcher.
   */
  public android.text.TextWatcher validityWatcher;
  public CallbackTextWatcher cardNameWatcher;
  public CallbackTextWatcher cvvWatcher;
  public TouchInterceptor touchInterceptor;

  public EmiCardAdapter(
      final PaymentModeAdapter.Interaction interaction,
      final Function1<? super EmiBreakupData.EmiInstallment, Unit> onItemSelected
  ) {
    super(diffCallback);
    this.interaction = interaction;
    // The unchecked cast narrows a Function1 over any supertype of EmiInstallment to the field's
    // exact type. Any such function accepts an EmiInstallment, so calls through the field stay
    // type-correct.
    this.onItemSelected = (Function1<EmiBreakupData.EmiInstallment, Unit>) onItemSelected;
    // One interceptor is shared by the bank lists of all rows. Bind removes it before adding it,
    // so each list holds it once.
    touchInterceptor = new TouchInterceptor();
  }

  /**
   * Snapshots an expanded row's form into item.cardDetails: the number, name, CVV and expiry text
   * exactly as typed, a combined flag, and the constant 12. The stored number keeps its spaces.
   * The flag is true only when d.s passes on the space-stripped number, cardIssuerIcon is nonzero,
   * and d.r, d.t and d.q pass on the name, expiry and CVV text.
   */
  public final void readCardDetails(
      final EmiBreakupData.EmiInstallment item,
      final EmiCardViewHolder holder
  ) {
    View view = holder.itemView;
    if (item.expanded){
      item.cardDetails = new CardDetails(
              String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardNum)).getText()),
              String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardName)).getText()),
              String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardCVV)).getText()),
              String.valueOf(((PfEditText) view.findViewById(ViewIds.etValidity)).getText()),
              androidx.collection.d.s(
                  FormatExtensionsKt.removeSpaces(String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardNum)).getText()))
              ) && item.cardIssuerIcon != 0
                  && androidx.collection.d.r(String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardName)).getText()))
                  && androidx.collection.d.t(view.getContext(), String.valueOf(((PfEditText) view.findViewById(ViewIds.etValidity)).getText()))
                  && androidx.collection.d.q(
                      String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardCVV)).getText())
                  ),
              12
            );
    }else{
      // A collapsed row loses any details read earlier. The next bind of the card form then fills
      // all four fields with empty text.
      item.cardDetails = null;
    }

  }

  /**
   * Sets or clears the error on each of the four TextInputLayouts. A field shows its error only
   * when its check fails and either it has text or item.needsValidation is set. An empty field
   * therefore stays clean until the flag asks for validation. Does nothing for a collapsed row.
   */
  public final void validateCardFields(
      final EmiBreakupData.EmiInstallment item,
      final EmiCardViewHolder holder
  ) {
    View view = holder.itemView;
    if(!item.expanded){
      return;
    }

    // Spaces are stripped before both the check and the length test, so a number made only of
    // spaces counts as empty.
    String cardText = FormatExtensionsKt.removeSpaces(String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardNum)).getText()));
    // Example: text "4111" with cardIssuerIcon 0 and needsValidation false. The conjunction fails
    // because the icon is 0, and the length is 4, so the error is set. Empty text with
    // needsValidation false clears it instead.
    if (
        !(androidx.collection.d.s(cardText)
            && item.cardIssuerIcon != 0)
            && (cardText.length() != 0
                || item.needsValidation)
    ) {
      ((TextInputLayout) view.findViewById(ViewIds.tilCardNum)).setErrorEnabled(true);
      ((TextInputLayout) view.findViewById(ViewIds.tilCardNum)).setError("Enter a valid card number");
    } else {
      ((TextInputLayout) view.findViewById(ViewIds.tilCardNum)).setErrorEnabled(false);
    }

    // The name is not stripped, so a name of only spaces has nonzero length and gets the error
    // whenever d.r rejects it.
    String nameText = String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardName)).getText());
    if (
        !androidx.collection.d.r(nameText)
            && (nameText.length() != 0
                || item.needsValidation)
    ) {
      ((TextInputLayout) view.findViewById(ViewIds.tilCardName)).setErrorEnabled(true);
      ((TextInputLayout) view.findViewById(ViewIds.tilCardName)).setError("Enter valid name on card");
    } else {
      ((TextInputLayout) view.findViewById(ViewIds.tilCardName)).setErrorEnabled(false);
    }

    // The expiry check is the only one that also receives the view's Context.
    String validityText = String.valueOf(((PfEditText) view.findViewById(ViewIds.etValidity)).getText());
    if (
        !androidx.collection.d.t(
            view.getContext(),
            validityText
        )
            && (validityText.length() != 0
                || item.needsValidation)
    ) {
      ((TextInputLayout) view.findViewById(ViewIds.tilValidity)).setErrorEnabled(true);
      ((TextInputLayout) view.findViewById(ViewIds.tilValidity)).setError("Enter a valid expiry date for your card.");
    } else {
      ((TextInputLayout) view.findViewById(ViewIds.tilValidity)).setErrorEnabled(false);
    }

    String cvvText = String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardCVV)).getText());
    if (
        !androidx.collection.d.q(cvvText)
            && (cvvText.length() != 0
                || item.needsValidation)
    ) {
      ((TextInputLayout) view.findViewById(ViewIds.tilCardCVV)).setErrorEnabled(true);
      ((TextInputLayout) view.findViewById(ViewIds.tilCardCVV)).setError("Enter a valid 3/4 digit cvv");
    } else {
      ((TextInputLayout) view.findViewById(ViewIds.tilCardCVV)).setErrorEnabled(false);
    }

  }

  @Override
  public final void onBindViewHolder(EmiCardViewHolder holder, int position) {
    View view = holder.itemView;
    EmiBreakupData.EmiInstallment item = getItem(position);
    // The radio list is hidden on every bind, in both branches.
    ViewExtensionsKt.hide((RecyclerView) view.findViewById(ViewIds.rvRadioList));
    ((PfTextView) view.findViewById(ViewIds.tvEmiTitle)).setText(item.getTitle());
    ((PfTextView) view.findViewById(ViewIds.tvEmiDescription)).setText(item.getDescription());

    // A minus drawable marks an expanded row and a plus drawable a collapsed one.
    if (item.expanded){
      ((PfTextView) view.findViewById(ViewIds.tvEmiTitle)).setDrawableRight(R.drawable.minus_sign);
    }else{
      ((PfTextView) view.findViewById(ViewIds.tvEmiTitle)).setDrawableRight(R.drawable.plus_sign);
    }

    PaymentSubOption selectedOption = item.selectedOption;
    // selectedOption is read once, so exactly one of the two branches below runs. This one handles
    // the card form; the bank picker runs only when it is null.
    if (selectedOption != null) {
      // The card wrapper follows expanded, the card details block follows d.p(item), and the bank
      // picker wrapper is always hidden here.
      ViewExtensionsKt.setVisibleOrGone((LinearLayout)view.findViewById(ViewIds.wrapperEmiCard), item.expanded);
      ViewExtensionsKt.setVisibleIf(
          view.findViewById(ViewIds.wrapperCardDetails),
          androidx.collection.d.p(item)
      );

      ViewExtensionsKt.hide((LinearLayout)view.findViewById(ViewIds.wrapperEmi));

      ((PfTextView)view.findViewById(ViewIds.tvEmiBankName)).setText(selectedOption.getBankName());
      List<PaymentSubOption> optionList = selectedOption.getSubOptions();
      // a plan is shown only when exactly one sub-option is selected
      PaymentSubOption singleSubOption = null;
      if (optionList != null) {
        boolean found = false;
        for (PaymentSubOption option : optionList) {
          if (!option.selected) {
            continue;
          }
          // A second selected entry resets the result to null and stops the loop, so two or more
          // selections show no plan. For example, flags false, true, true end with null.
          if (found) {
            singleSubOption = null;
            break;
          }
          found = true;
          singleSubOption = option;
        }
      }
      if (singleSubOption != null) {
        PfTextView tvEmiPlan = (PfTextView) view.findViewById(ViewIds.tvEmiPlan);
        Context context = view.getContext();
            // The plan line is assembled in order: the title, " EMI for ", the month count
            // followed by " Months", then a suffix chosen by b.f on noCost. The title and month
            // pieces each get a span carrying the typeface TypefaceUtils returns for resource 9.
            com.fueled.snippety.core.b builder = new com.fueled.snippety.core.b();
            String title = singleSubOption.title;
          int boldFontRes = 9;
          com.fueled.snippety.core.a_2 titleSpan = new com.fueled.snippety.core.a_2();
          titleSpan.g(TypefaceUtils.getTypeface(context, boldFontRes));
          builder.b(title, titleSpan);
          builder.a.append(" EMI for ");
          String monthsText = singleSubOption.months + " Months";
          int boldFontRes2 = 9;
          com.fueled.snippety.core.a_2 monthsSpan = new com.fueled.snippety.core.a_2();
          monthsSpan.g(TypefaceUtils.getTypeface(context, boldFontRes2));
          builder.b(monthsText, monthsSpan);
          if (ch.qos.logback.core.pattern.util.b.f(singleSubOption.noCost, true)) {
              builder.a(" at No Cost");
          } else {
              builder.a(ch.qos.logback.core.pattern.util.b.u(" at ", singleSubOption.charge));
          }

          CharSequence planText = builder.c();
          tvEmiPlan.setText(planText);


      }else{
        // Clearing the text keeps a recycled view from showing the plan of the item it held
        // before.
        PfTextView tvEmiPlan = (PfTextView) view.findViewById(ViewIds.tvEmiPlan);
        tvEmiPlan.setText("");
      }

      ((PfTextView)view.findViewById(ViewIds.btnChangeEmi)).setOnClickListener(new EmiClearClickListener(item, this, holder));
      ViewExtensionsKt.observeLayout((TextInputLayout) view.findViewById(ViewIds.tilCardNum));
      ViewExtensionsKt.observeLayout((TextInputLayout) view.findViewById(ViewIds.tilCardCVV));
      ViewExtensionsKt.observeLayout((TextInputLayout) view.findViewById(ViewIds.tilCardName));
      ViewExtensionsKt.observeLayout((TextInputLayout) view.findViewById(ViewIds.tilValidity));
      // Detaching this holder's previous watchers before the setText calls below keeps the refill
      // from firing callbacks that still hold the item from an earlier bind.
      if (holder.cardNumberWatcher != null) ((PfEditText) view.findViewById(ViewIds.etCardNum)).removeTextChangedListener(holder.cardNumberWatcher);
      if (holder.validityWatcher != null) ((PfEditText) view.findViewById(ViewIds.etValidity)).removeTextChangedListener(holder.validityWatcher);
      if (holder.cardNameWatcher != null) ((PfEditText) view.findViewById(ViewIds.etCardName)).removeTextChangedListener(holder.cardNameWatcher);
      if (holder.cvvWatcher != null) ((PfEditText) view.findViewById(ViewIds.etCardCVV)).removeTextChangedListener(holder.cvvWatcher);
      ((PfEditText) view.findViewById(ViewIds.etCardNum)).setText(item.cardDetails != null && item.cardDetails.number != null ? item.cardDetails.number : "");
      ((PfEditText) view.findViewById(ViewIds.etCardNum)).setSelection(item.cardDetails != null && item.cardDetails.number != null ? item.cardDetails.number.length() : 0);
      ((PfEditText) view.findViewById(ViewIds.etCardName)).setText(item.cardDetails != null && item.cardDetails.name != null ? item.cardDetails.name : "");
      ((PfEditText) view.findViewById(ViewIds.etCardCVV)).setText(item.cardDetails != null && item.cardDetails.cvv != null ? item.cardDetails.cvv : "");
      ((PfEditText) view.findViewById(ViewIds.etValidity)).setText(item.cardDetails != null && item.cardDetails.expiry != null ? item.cardDetails.expiry : "");
      if(item.needsValidation){
        validateCardFields(item, holder);
      }

      // The issuer icon shows only when cardIssuerIcon is nonzero and the number field is
      // non-empty by isNotEmptyString; otherwise it is hidden.
      if (item.cardIssuerIcon != 0 ) {
        ViewExtensionsKt.setVisibleOrGone((ImageView)view.findViewById(ViewIds.ivPayuIssuer), FormatExtensionsKt.isNotEmptyString(String.valueOf(((PfEditText) view.findViewById(ViewIds.etCardNum)).getText())));
        ((ImageView)view.findViewById(ViewIds.ivPayuIssuer)).setImageResource(item.cardIssuerIcon);
      }else {
        ViewExtensionsKt.hide((ImageView)view.findViewById(ViewIds.ivPayuIssuer));
      }


      // Removing the adapter-wide watcher only has an effect when this view received it in its
      // last bind. Removing a watcher an EditText does not hold changes nothing.
      if (cardNumberWatcher != null) ((PfEditText) view.findViewById(ViewIds.etCardNum)).removeTextChangedListener(cardNumberWatcher);
      // The returned watcher is stored on the holder, for the next bind of this view, and in the
      // adapter field.
      holder.cardNumberWatcher = cardNumberWatcher = ViewExtensionsKt.watchText((PfEditText) view.findViewById(ViewIds.etCardNum), new BankItemTextLambda(item, this, holder));

      if (validityWatcher != null) ((PfEditText) view.findViewById(ViewIds.etValidity)).removeTextChangedListener(validityWatcher);
      // addExpiryDateMask returns the watcher it installs, so it can be recorded and detached the
      // same way as the card number watcher.
      holder.validityWatcher = validityWatcher = ViewExtensionsKt.addExpiryDateMask(
          (PfEditText) view.findViewById(ViewIds.etValidity),
          new ItemSelectOne(this, item, holder)
      );

      if (cardNameWatcher != null) ((PfEditText) view.findViewById(ViewIds.etCardName)).removeTextChangedListener(cardNameWatcher);
      // Unlike the number and expiry watchers, the name and CVV watchers are built here and added
      // directly, then recorded in both places.
      PfEditText etCardName = ((PfEditText) view.findViewById(ViewIds.etCardName));
      ItemSelectTwo nameCallback = new ItemSelectTwo(this, item, holder);
      CallbackTextWatcher nameTextWatcher = new CallbackTextWatcher(nameCallback);
      etCardName.addTextChangedListener(nameTextWatcher);
      cardNameWatcher = holder.cardNameWatcher = nameTextWatcher;

      if (cvvWatcher != null) ((PfEditText) view.findViewById(ViewIds.etCardCVV)).removeTextChangedListener(cvvWatcher);
      PfEditText etCardCvv = ((PfEditText) view.findViewById(ViewIds.etCardCVV));
      ItemSelectThree cvvCallback = new ItemSelectThree(this, item, holder);
      CallbackTextWatcher cvvTextWatcher = new CallbackTextWatcher(cvvCallback);
      etCardCvv.addTextChangedListener(cvvTextWatcher);
      cvvWatcher = holder.cvvWatcher = cvvTextWatcher;

      ((PfEditText) view.findViewById(ViewIds.etCardNum)).setOnFocusChangeListener(new EmiItemFocusListener(this, item, holder));
      ((PfEditText) view.findViewById(ViewIds.etCardName)).setOnFocusChangeListener(new EmiItemFocusHandler(this, item, holder));
      ((PfEditText) view.findViewById(ViewIds.etCardCVV)).setOnFocusChangeListener(new EmiItemFocusCallback(this, item, holder));
      ((PfEditText) view.findViewById(ViewIds.etValidity)).setOnFocusChangeListener(new FocusChangeListener(this, item, holder));

      // Without needsValidation every error is switched off, so a recycled view does not keep
      // errors from another item.
      if(item.needsValidation){
        validateCardFields(item, holder);
      }else{
        ((TextInputLayout) view.findViewById(ViewIds.tilCardNum)).setErrorEnabled(false);
        ((TextInputLayout) view.findViewById(ViewIds.tilCardName)).setErrorEnabled(false);
        ((TextInputLayout) view.findViewById(ViewIds.tilValidity)).setErrorEnabled(false);
        ((TextInputLayout) view.findViewById(ViewIds.tilCardCVV)).setErrorEnabled(false);
      }

      ((AppCompatImageView)view.findViewById(ViewIds.ivInfo)).setOnClickListener(new MultiActionClickListener3(view, 1));

    }
    // Clearing needsValidation means that once selectedOption is set, the card form flags only
    // non-empty fields until something sets the flag again.
    if (selectedOption == null) {
      ViewExtensionsKt.hide((LinearLayout) view.findViewById(ViewIds.wrapperEmiCard));
      ViewExtensionsKt.setVisibleOrGone((LinearLayout)view.findViewById(ViewIds.wrapperEmi), item.expanded);
      item.needsValidation = false;
      // New table, tenure and bank adapters are created on every bind. The tenure adapter receives
      // an item-changed callback and a 6dp value.
      EmiTableAdapter tableAdapter = new EmiTableAdapter();
      ((RecyclerView)view.findViewById(ViewIds.rvEmiTable)).setAdapter(tableAdapter);
      PaymentOptionAdapter tenureAdapter = new PaymentOptionAdapter(
          new ItemChangedListener(this, holder),
          FormatExtensionsKt.dpToPx(6)
      );
      ((RecyclerView)view.findViewById(ViewIds.rvEmiTenure)).setAdapter(tenureAdapter);
      BankListAdapter bankAdapter = new BankListAdapter(
          new BankListRefresher(item, view, this, holder)
      );
      ((RecyclerView)view.findViewById(ViewIds.rvAllBanks)).setAdapter(bankAdapter);
      ((RecyclerView)view.findViewById(ViewIds.rvAllBanks)).removeOnItemTouchListener(touchInterceptor);
      ((RecyclerView)view.findViewById(ViewIds.rvAllBanks)).addOnItemTouchListener(touchInterceptor);
      List<PaymentSubOption> banks = item.banks;
      // a bank counts as chosen only when exactly one is selected
      PaymentSubOption selectedBank = null;
      if (banks != null) {
        boolean found = false;
        for (PaymentSubOption bank : banks) {
          if (!bank.selected) {
            continue;
          }
          // The same single-selection rule applies: two or more selected banks leave selectedBank
          // null and show the prompt instead.
          if (found) {
            selectedBank = null;
            break;
          }
          found = true;
          selectedBank = bank;
        }
      }
      // With one bank chosen, its name shows in the primary text colour, the confirm button
      // appears, and its sub-options fill the tenure list.
      if (selectedBank != null) {
        ((PfTextView)view.findViewById(ViewIds.tvSpinner)).setText(selectedBank.getBankName());
        ViewExtensionsKt.setTextColorRes((PfTextView)view.findViewById(ViewIds.tvSpinner), R.color.text_primary);
        ViewExtensionsKt.makeVisible((PfTextView)view.findViewById(ViewIds.btnConfirm));
        List<PaymentSubOption> banksOptions = selectedBank.getSubOptions();
        ch.qos.logback.core.pattern.util.b.k(banksOptions);
        tenureAdapter.updateItems(banksOptions);
        List<PaymentSubOption> tenureOptions = selectedBank.getSubOptions();
        // the table shows only when exactly one tenure is selected
        PaymentSubOption singleTenureOption = null;
        if (tenureOptions != null) {
          boolean found = false;
          for (PaymentSubOption tenure : tenureOptions) {
            if (!tenure.selected) {
              continue;
            }
            if (found) {
              singleTenureOption = null;
              break;
            }
            found = true;
            singleTenureOption = tenure;
          }
        }
        // With exactly one tenure selected, its tags fill the table, and null tags become an empty
        // list. With any other selection count, the table is emptied.
        if (singleTenureOption != null) {
          List<PaymentTag> tags = singleTenureOption.getTags();
          tableAdapter.submitList(tags == null ? EmptyList.INSTANCE : tags);
        } else {
          tableAdapter.submitList(EmptyList.INSTANCE);
        }


      } else {
        ((PfTextView)view.findViewById(ViewIds.tvSpinner)).setText(ViewExtensionsKt.getStringRes(view.getContext(), R.string.choose_bank_rd));
        // With no single bank chosen, the prompt shows in the secondary colour, confirm is hidden,
        // and both lists are emptied.
        ViewExtensionsKt.setTextColorRes((PfTextView)view.findViewById(ViewIds.tvSpinner), R.color.text_secondary);
        ViewExtensionsKt.hide((PfTextView)view.findViewById(ViewIds.btnConfirm));
        List emptyList = EmptyList.INSTANCE;
        tenureAdapter.updateItems(emptyList);
        tableAdapter.submitList(emptyList);
      }

      // A null bank list is shown as empty. items keeps the full list beside the submitted one.
      List<PaymentSubOption> allBanks = item.banks;
      if (allBanks == null) {
        allBanks = EmptyList.INSTANCE;
      }
      bankAdapter.setItems(allBanks);
      bankAdapter.submitList(allBanks);

      ((PfTextView)view.findViewById(ViewIds.tvSpinner)).setOnClickListener(new ViewActionClickListener(view, 1));
      // The search watcher is tracked only on the holder. It is swapped so the field never feeds
      // two bank adapters from different binds.
      if (holder.searchWatcher != null) ((PfEditText)view.findViewById(ViewIds.etSearch)).removeTextChangedListener(holder.searchWatcher);
      holder.searchWatcher = new SearchTextWatcher(bankAdapter);
      ((PfEditText)view.findViewById(ViewIds.etSearch)).addTextChangedListener(holder.searchWatcher);
      ((PfTextView)view.findViewById(ViewIds.btnConfirm)).setOnClickListener(new ActionClickListener(item, this, holder, 0));
    }


    ((ConstraintLayout)view.findViewById(ViewIds.wrapperExpand)).setOnClickListener(new BrandClickListener(item, this, 2));

  }

  @Override
  public final EmiCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored; every row inflates the same expandable layout.
    return new EmiCardViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_emi_expandable_parent, false));
  }
  
  /**
   * Records the watchers last attached to this row's fields so the next bind can detach them.
   * searchWatcher is set only by the bank picker branch.
   */
  public static final class EmiCardViewHolder extends RecyclerView.ViewHolder {
    CardTextWatcher cardNumberWatcher;
    android.text.TextWatcher validityWatcher;
    CallbackTextWatcher cardNameWatcher;
    CallbackTextWatcher cvvWatcher;
    android.text.TextWatcher searchWatcher;
    public EmiCardViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Identity compares only the titles, and content compares the whole items, both through b.f.
   */
  public static final DiffUtil.ItemCallback<EmiBreakupData.EmiInstallment> diffCallback =
      new DiffUtil.ItemCallback<EmiBreakupData.EmiInstallment>() {
        @Override
        public final boolean areItemsTheSame(EmiBreakupData.EmiInstallment oldPS, EmiBreakupData.EmiInstallment newPS) {
          return ch.qos.logback.core.pattern.util.b.f(oldPS.getTitle(), newPS.getTitle());
        }

        @Override
        public final boolean areContentsTheSame(EmiBreakupData.EmiInstallment oldPS, EmiBreakupData.EmiInstallment newPS) {
          return ch.qos.logback.core.pattern.util.b.f(oldPS, newPS);
        }
      };
}
