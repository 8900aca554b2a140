/*
 * Shows a cart's price summary as a list with one row per PriceSummaryDraft. Each row has a label
 * and a value. The adapter builds every row from one layout and checks the needed child views
 * once, when the holder is created. On bind, it reads the item's tag to pick one of seven styled
 * branches, or a default style, then attaches a click listener. CartItemDiffCallback tells
 * ListAdapter how to match old and new lists when a new list is submitted.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.models.cart_models.PriceSummaryDraft;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.CartSingleItemProductValueBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

/**
 * ListAdapter keeps the current list and its diffing, so rows are read through getItem instead of
 * a list field on this class.
 */
public final class CartPriceSummaryAdapter extends ListAdapter<PriceSummaryDraft, CartPriceSummaryAdapter.CartItemViewHolder> {

    /**
     * Inner, not static, so each holder carries a reference to the enclosing adapter.
     */
    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound views are looked up once in onCreateViewHolder and reused on every bind of a
         * recycled holder.
         */
        public final CartSingleItemProductValueBinding binding;

        public CartItemViewHolder(CartSingleItemProductValueBinding binding) {
            super(binding.rootView);
            ch.qos.logback.core.pattern.util.b.m(CartPriceSummaryAdapter.this, "this$0");
            this.binding = binding;
        }

    }

    /**
     * The diff callback set here is used by ListAdapter on every later submitList call.
     */
    public CartPriceSummaryAdapter() {
        super(new CartItemDiffCallback());
    }

    /**
     * Inflates the row and builds its binding by hand. It fails fast if the layout lacks any view
     * the binding needs.
     */
    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cart_single_item_product_value_redesign, parent, false);
        // Tracks which child view is being looked up so a missing one can be reported by name.
        int missingId = R.id.clProduct;
        // The lookups are nested, and missingId is set before each one, so the first lookup that
        // fails leaves its own ID in missingId. clProduct is only checked for presence and is not
        // kept in the binding.
        if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.clProduct) != null) {
            missingId = R.id.imgSaveEnv;
            AppCompatImageView imgSaveEnv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgSaveEnv);
            if (imgSaveEnv != null) {
                missingId = R.id.tvProcessingFee;
                PfTextView tvProcessingFee = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvProcessingFee);
                if (tvProcessingFee != null) {
                    missingId = R.id.tvProductValue;
                    PfTextView tvProductValue = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvProductValue);
                    if (tvProductValue != null) {
                        missingId = R.id.viewProductValue;
                        View viewProductValue = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewProductValue);
                        if (viewProductValue != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one, or the cast throws.
                            CartSingleItemProductValueBinding binding = new CartSingleItemProductValueBinding(
                                    (ConstraintLayout) view, imgSaveEnv, tvProcessingFee, tvProductValue, viewProductValue);
                            return new CartItemViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if tvProductValue is absent,
        // missingId holds R.id.tvProductValue, and its full resource name goes into the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Styles the label view (tvProcessingFee) and the value view (tvProductValue) according to the
     * item's tag, then sets the click listener on imgSaveEnv.
     */
    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        // The item comes from ListAdapter's current list at this adapter position.
        PriceSummaryDraft priceSummaryItem = getItem(position);
        ch.qos.logback.core.pattern.util.b.l(priceSummaryItem, "currentItem");
        CartSingleItemProductValueBinding binding = holder.binding;
        // The tag chooses the branch. The label and value supply the text.
        String tag = priceSummaryItem.getTag();
        // Known tags get their own styling; anything else falls through to the default styling below.
        bindItem:
        {
            // A null tag skips the switch and goes straight to the default styling.
            if (tag != null) {
                switch (tag) {
                    // This is the only branch that calls show on imgSaveEnv. Other branches leave
                    // its visibility as the holder last had it. The label goes through setTextRaw,
                    // and the value goes through withRupeeSymbol when non-null.
                    case "processing_fees": {
                        ViewExtensionsKt.show(binding.imgSaveEnv);
                        PfTextView pfTextView = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView, "tvProcessingFee");
                        ViewExtensionsKt.setTextRaw(pfTextView, priceSummaryItem.getLabel());
                        // In Android's TypedValue units, 2 is scaled pixels (sp), so this size
                        // follows the user's font scale. Every branch sets the size, typeface and
                        // colour again, because a recycled holder may keep the style of an earlier
                        // tag.
                        binding.tvProcessingFee.setTextSize(2, 12.0f);
                        PfTextView pfTextView2 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView2, "tvProcessingFee");
                        ViewExtensionsKt.setTypefaceRes(pfTextView2, 8);
                        PfTextView pfTextView3 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView3, "tvProcessingFee");
                        ViewExtensionsKt.setTextColorRes(pfTextView3, R.color.black_2);
                        PfTextView pfTextView4 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView4, "tvProductValue");
                        String value2 = priceSummaryItem.getValue();
                        // A null value passes null to setTextIfNotEmpty instead of calling
                        // withRupeeSymbol.
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView4, value2 != null ? FormatExtensionsKt.withRupeeSymbol(value2) : null);
                        binding.tvProductValue.setTextSize(2, 12.0f);
                        PfTextView pfTextView5 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView5, "tvProductValue");
                        ViewExtensionsKt.setTypefaceRes(pfTextView5, 8);
                        PfTextView pfTextView6 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView6, "tvProductValue");
                        ViewExtensionsKt.setTextColorRes(pfTextView6, R.color.black_2);
                        // Leaving the labelled block skips the default styling that follows the
                        // switch. The click listener below is still set.
                        break bindItem;
                    }
                    // A discount row uses green text and typeface 10 for both views. The value is
                    // shown with the "– ₹ " prefix in place of withRupeeSymbol.
                    case "total_retail_discount": {
                        PfTextView pfTextView7 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView7, "tvProcessingFee");
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView7, priceSummaryItem.getLabel());
                        binding.tvProcessingFee.setTextSize(2, 12.0f);
                        PfTextView pfTextView8 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView8, "tvProcessingFee");
                        ViewExtensionsKt.setTypefaceRes(pfTextView8, 10);
                        PfTextView pfTextView9 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView9, "tvProcessingFee");
                        ViewExtensionsKt.setTextColorRes(pfTextView9, R.color.green_1);
                        PfTextView pfTextView10 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView10, "tvProductValue");
                        String value3 = priceSummaryItem.getValue();
                        ch.qos.logback.core.pattern.util.b.l(value3, "priceSummaryItem.value");
                        // This value has no null branch before it is combined with the prefix,
                        // unlike the value handling in most other branches.
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView10, ch.qos.logback.core.pattern.util.b.u("– ₹ ", value3));
                        binding.tvProductValue.setTextSize(2, 12.0f);
                        PfTextView pfTextView11 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView11, "tvProductValue");
                        ViewExtensionsKt.setTypefaceRes(pfTextView11, 10);
                        PfTextView pfTextView12 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView12, "tvProductValue");
                        ViewExtensionsKt.setTextColorRes(pfTextView12, R.color.green_1);
                        break bindItem;
                    }
                    // Hides viewProductValue, styles the label in black, and then decides how the
                    // value is written.
                    case "total_assembly_charges": {
                        // Only this branch, discount_amount and total_amount call hide on
                        // viewProductValue. The other branches leave it as it was.
                        ViewExtensionsKt.hide(binding.viewProductValue);
                        PfTextView pfTextView13 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView13, "tvProcessingFee");
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView13, priceSummaryItem.getLabel());
                        binding.tvProcessingFee.setTextSize(2, 12.0f);
                        PfTextView pfTextView14 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView14, "tvProcessingFee");
                        ViewExtensionsKt.setTypefaceRes(pfTextView14, 8);
                        PfTextView pfTextView15 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView15, "tvProcessingFee");
                        ViewExtensionsKt.setTextColorRes(pfTextView15, R.color.black_2);
                        String value4 = priceSummaryItem.getValue();
                        ch.qos.logback.core.pattern.util.b.l(value4, "priceSummaryItem.value");
                        // The value is parsed as HTML in legacy mode only to get its plain text
                        // for the comparison below. The text shown afterwards is the unparsed
                        // value.
                        Spanned b = androidx.core.text.HtmlCompat.fromHtml(value4, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
                        ch.qos.logback.core.pattern.util.b.j(b, "HtmlCompat.fromHtml(this\u2026 imageGetter, tagHandler)");
                        // The match ignores case. For example, a value "<b>Free</b>" parses to
                        // "Free", which matches, so the raw value is shown without
                        // withRupeeSymbol. A value "499" does not match and goes through
                        // withRupeeSymbol.
                        if (kotlin.text.StringsKt.equals(b.toString(), "FREE", true)) {
                            PfTextView pfTextView16 = binding.tvProductValue;
                            ch.qos.logback.core.pattern.util.b.l(pfTextView16, "tvProductValue");
                            ViewExtensionsKt.setTextRaw(pfTextView16, priceSummaryItem.getValue());
                        } else {
                            PfTextView pfTextView17 = binding.tvProductValue;
                            ch.qos.logback.core.pattern.util.b.l(pfTextView17, "tvProductValue");
                            String value5 = priceSummaryItem.getValue();
                            ViewExtensionsKt.setTextIfNotEmpty(pfTextView17, value5 != null ? FormatExtensionsKt.withRupeeSymbol(value5) : null);
                        }
                        binding.tvProductValue.setTextSize(2, 12.0f);
                        PfTextView pfTextView18 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView18, "tvProductValue");
                        ViewExtensionsKt.setTypefaceRes(pfTextView18, 8);
                        PfTextView pfTextView19 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView19, "tvProductValue");
                        ViewExtensionsKt.setTextColorRes(pfTextView19, R.color.black_2);
                        break bindItem;
                    }
                    // Same logic as total_assembly_charges, except that viewProductValue is left
                    // alone and the label is set with setTextRaw, not setTextIfNotEmpty.
                    case "online_shipping_charge": {
                        PfTextView pfTextView20 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView20, "tvProcessingFee");
                        ViewExtensionsKt.setTextRaw(pfTextView20, priceSummaryItem.getLabel());
                        binding.tvProcessingFee.setTextSize(2, 12.0f);
                        PfTextView pfTextView21 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView21, "tvProcessingFee");
                        ViewExtensionsKt.setTypefaceRes(pfTextView21, 8);
                        PfTextView pfTextView22 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView22, "tvProcessingFee");
                        ViewExtensionsKt.setTextColorRes(pfTextView22, R.color.black_2);
                        String value6 = priceSummaryItem.getValue();
                        ch.qos.logback.core.pattern.util.b.l(value6, "priceSummaryItem.value");
                        Spanned b2 = androidx.core.text.HtmlCompat.fromHtml(value6, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
                        ch.qos.logback.core.pattern.util.b.j(b2, "HtmlCompat.fromHtml(this\u2026 imageGetter, tagHandler)");
                        // The same case-insensitive "FREE" check as above decides whether the
                        // rupee formatting is skipped.
                        if (kotlin.text.StringsKt.equals(b2.toString(), "FREE", true)) {
                            PfTextView pfTextView23 = binding.tvProductValue;
                            ch.qos.logback.core.pattern.util.b.l(pfTextView23, "tvProductValue");
                            ViewExtensionsKt.setTextRaw(pfTextView23, priceSummaryItem.getValue());
                        } else {
                            PfTextView pfTextView24 = binding.tvProductValue;
                            ch.qos.logback.core.pattern.util.b.l(pfTextView24, "tvProductValue");
                            String value7 = priceSummaryItem.getValue();
                            ViewExtensionsKt.setTextIfNotEmpty(pfTextView24, value7 != null ? FormatExtensionsKt.withRupeeSymbol(value7) : null);
                        }
                        binding.tvProductValue.setTextSize(2, 12.0f);
                        PfTextView pfTextView25 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView25, "tvProductValue");
                        ViewExtensionsKt.setTypefaceRes(pfTextView25, 8);
                        PfTextView pfTextView26 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView26, "tvProductValue");
                        ViewExtensionsKt.setTextColorRes(pfTextView26, R.color.black_2);
                        break bindItem;
                    }
                    // This is the only branch that uses 14 sp text, typeface 9 and the
                    // text_primary colour for both views, so the grand total row stands out from
                    // the 12 sp rows.
                    case "grand_total": {
                        PfTextView pfTextView27 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView27, "tvProcessingFee");
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView27, priceSummaryItem.getLabel());
                        binding.tvProcessingFee.setTextSize(2, 14.0f);
                        PfTextView pfTextView28 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView28, "tvProcessingFee");
                        ViewExtensionsKt.setTypefaceRes(pfTextView28, 9);
                        PfTextView pfTextView29 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView29, "tvProcessingFee");
                        ViewExtensionsKt.setTextColorRes(pfTextView29, R.color.text_primary);
                        PfTextView pfTextView30 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView30, "tvProductValue");
                        String value8 = priceSummaryItem.getValue();
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView30, value8 != null ? FormatExtensionsKt.withRupeeSymbol(value8) : null);
                        binding.tvProductValue.setTextSize(2, 14.0f);
                        PfTextView pfTextView31 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView31, "tvProductValue");
                        ViewExtensionsKt.setTypefaceRes(pfTextView31, 9);
                        PfTextView pfTextView32 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView32, "tvProductValue");
                        ViewExtensionsKt.setTextColorRes(pfTextView32, R.color.text_primary);
                        break bindItem;
                    }
                    // Hides viewProductValue and uses the same green, typeface 10 discount style
                    // as total_retail_discount.
                    case "discount_amount": {
                        ViewExtensionsKt.hide(binding.viewProductValue);
                        PfTextView pfTextView33 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView33, "tvProcessingFee");
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView33, priceSummaryItem.getLabel());
                        binding.tvProcessingFee.setTextSize(2, 12.0f);
                        PfTextView pfTextView34 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView34, "tvProcessingFee");
                        ViewExtensionsKt.setTypefaceRes(pfTextView34, 10);
                        PfTextView pfTextView35 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView35, "tvProcessingFee");
                        ViewExtensionsKt.setTextColorRes(pfTextView35, R.color.green_1);
                        PfTextView pfTextView36 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView36, "tvProductValue");
                        String value9 = priceSummaryItem.getValue();
                        // Unlike total_retail_discount, this branch checks the value for null
                        // first. With a null value, null goes to setTextIfNotEmpty.
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView36, value9 != null ? ch.qos.logback.core.pattern.util.b.u("– ₹ ", value9) : null);
                        binding.tvProductValue.setTextSize(2, 12.0f);
                        PfTextView pfTextView37 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView37, "tvProductValue");
                        ViewExtensionsKt.setTypefaceRes(pfTextView37, 10);
                        PfTextView pfTextView38 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView38, "tvProductValue");
                        ViewExtensionsKt.setTextColorRes(pfTextView38, R.color.green_1);
                        break bindItem;
                    }
                    // Hides viewProductValue and uses black typeface 8 text, like the default
                    // branch.
                    case "total_amount": {
                        ViewExtensionsKt.hide(binding.viewProductValue);
                        PfTextView pfTextView39 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView39, "tvProcessingFee");
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView39, priceSummaryItem.getLabel());
                        binding.tvProcessingFee.setTextSize(2, 12.0f);
                        PfTextView pfTextView40 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView40, "tvProcessingFee");
                        ViewExtensionsKt.setTypefaceRes(pfTextView40, 8);
                        PfTextView pfTextView41 = binding.tvProcessingFee;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView41, "tvProcessingFee");
                        ViewExtensionsKt.setTextColorRes(pfTextView41, R.color.black_2);
                        PfTextView pfTextView42 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView42, "tvProductValue");
                        String value10 = priceSummaryItem.getValue();
                        ch.qos.logback.core.pattern.util.b.l(value10, "priceSummaryItem.value");
                        // This value has no null branch before withRupeeSymbol, unlike the default
                        // branch, which checks for null.
                        ViewExtensionsKt.setTextIfNotEmpty(pfTextView42, FormatExtensionsKt.withRupeeSymbol(value10));
                        binding.tvProductValue.setTextSize(2, 12.0f);
                        PfTextView pfTextView43 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView43, "tvProductValue");
                        ViewExtensionsKt.setTypefaceRes(pfTextView43, 8);
                        PfTextView pfTextView44 = binding.tvProductValue;
                        ch.qos.logback.core.pattern.util.b.l(pfTextView44, "tvProductValue");
                        ViewExtensionsKt.setTextColorRes(pfTextView44, R.color.black_2);
                        break bindItem;
                    }
                    // Any tag not listed above, such as an empty string or a tag with different
                    // case, breaks out of the switch only. It does not leave the labelled block,
                    // so the default styling runs.
                    default:
                        break;
                }
            }
            // This is the default style: 12 sp, typeface 8, black_2 for both views. The label is
            // set with setTextRaw, and the value goes through withRupeeSymbol when non-null.
            PfTextView pfTextView45 = binding.tvProcessingFee;
            ch.qos.logback.core.pattern.util.b.l(pfTextView45, "tvProcessingFee");
            ViewExtensionsKt.setTextRaw(pfTextView45, priceSummaryItem.getLabel());
            binding.tvProcessingFee.setTextSize(2, 12.0f);
            PfTextView pfTextView46 = binding.tvProcessingFee;
            ch.qos.logback.core.pattern.util.b.l(pfTextView46, "tvProcessingFee");
            ViewExtensionsKt.setTypefaceRes(pfTextView46, 8);
            PfTextView pfTextView47 = binding.tvProcessingFee;
            ch.qos.logback.core.pattern.util.b.l(pfTextView47, "tvProcessingFee");
            ViewExtensionsKt.setTextColorRes(pfTextView47, R.color.black_2);
            PfTextView pfTextView48 = binding.tvProductValue;
            ch.qos.logback.core.pattern.util.b.l(pfTextView48, "tvProductValue");
            String value11 = priceSummaryItem.getValue();
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView48, value11 != null ? FormatExtensionsKt.withRupeeSymbol(value11) : null);
            binding.tvProductValue.setTextSize(2, 12.0f);
            PfTextView pfTextView49 = binding.tvProductValue;
            ch.qos.logback.core.pattern.util.b.l(pfTextView49, "tvProductValue");
            ViewExtensionsKt.setTypefaceRes(pfTextView49, 8);
            PfTextView pfTextView50 = binding.tvProductValue;
            ch.qos.logback.core.pattern.util.b.l(pfTextView50, "tvProductValue");
            ViewExtensionsKt.setTextColorRes(pfTextView50, R.color.black_2);
        }
        // Runs for every tag, including the default path. setOnClickListener replaces any earlier
        // listener, so a recycled holder's listener is built from the item bound now.
        binding.imgSaveEnv.setOnClickListener(new ClickDispatchListener(priceSummaryItem, binding, 0));
    }

    /**
     * Used by ListAdapter when a new list is submitted. areItemsTheSame pairs old and new rows,
     * and areContentsTheSame decides whether a paired row must be bound again.
     */
    public static final class CartItemDiffCallback extends DiffUtil.ItemCallback<PriceSummaryDraft> {
        @Override
        public boolean areItemsTheSame(PriceSummaryDraft oldItem, PriceSummaryDraft newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            // Identity comes from getValue() of both items, not from the tag or label. So two rows
            // that have different tags and the same value are compared as the same item.
            return ch.qos.logback.core.pattern.util.b.f(oldItem.getValue(), newItem.getValue());
        }

        @Override
        public boolean areContentsTheSame(PriceSummaryDraft oldItem, PriceSummaryDraft newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            // Content equality is delegated to PriceSummaryDraft.equals, so its fields decide when
            // a matched row is bound again.
            return oldItem.equals(newItem);
        }
    }
}
