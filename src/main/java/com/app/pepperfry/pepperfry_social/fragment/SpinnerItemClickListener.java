/*
 * Serves two screens, chosen by the type passed in at construction. Type 0 treats the target as
 * the sign-up fragment and handles its category dropdown as the gender and follower listeners
 * handle theirs. Any other type treats the target as the escalate fragment and stores the picked
 * product's SKU in its view model. The target must match the type, because each branch casts it
 * without a check and a mismatch throws ClassCastException.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.MaterialSpinnerGrayArrow;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.writetous.escalate.EscalateViewModel;
import com.app.pepperfry.writetous.escalate.WriteToUsEscalateFragment;
import com.app.pepperfry.writetous.escalate.model.WtuProductModel;
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fragment the click acts on; its runtime class must match what the branch for type casts to.
     */
    public final BaseFragment target;
    /**
     * 0 selects the sign-up category handling; every other value selects the escalate product
     * handling.
     */
    public final int type;

    public SpinnerItemClickListener(BaseFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (type) {
            case 0:
                SocialSignUpFragment signUpFragment = (SocialSignUpFragment) target;
                int i2 = SocialSignUpFragment.TAG_ID_NONE;
                // requireContext throws IllegalStateException if the fragment is detached. The
                // border and arrow are reapplied on each pick.
                Drawable drawableRight = signUpFragment.requireContext().getDrawable(R.drawable.ic_arrow_down_gray);
                ((MaterialSpinnerGrayArrow) signUpFragment.getCachedView(ViewIds.spinnerCategory)).setBackgroundResource(R.drawable.border_color_grey_2dp_radious);
                ((MaterialSpinnerGrayArrow) signUpFragment.getCachedView(ViewIds.spinnerCategory)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                MaterialSpinnerGrayArrow spinnerCategory = (MaterialSpinnerGrayArrow) signUpFragment.getCachedView(ViewIds.spinnerCategory);
                String it = ViewExtensionsKt.getTrimmedText(spinnerCategory);
                // The error state comes from the spinner's displayed text, not from the clicked
                // position.
                if (FormatExtensionsKt.isNotEmptyString(it)) {
                    ViewExtensionsKt.hide((PfTextView) signUpFragment.getCachedView(ViewIds.tvCategoryError));
                    return;
                }
                // Reached only when the category text fails isNotEmptyString; the message is set
                // through setTextIfNotEmpty.
                PfTextView tvCategoryError = (PfTextView) signUpFragment.getCachedView(ViewIds.tvCategoryError);
                ViewExtensionsKt.setTextIfNotEmpty(tvCategoryError, signUpFragment.getString(R.string.select_num_of_followers));
                return;
            default:
                // Every type other than 0 ends up here, so a new type value would be handled as a
                // product pick unless a case is added for it.
                WriteToUsEscalateFragment escalateFragment = (WriteToUsEscalateFragment) target;
                EscalateViewModel viewModel = escalateFragment.getEscalateViewModel();
                WtuProductNameModel productNames = viewModel.productNameModel;
                // The clicked position is used as an index into this list, so the list order must
                // match the dropdown's rows; a position past the end throws
                // IndexOutOfBoundsException.
                List<WtuProductModel> products = productNames.getList();
                String skuId;
                WtuProductModel product;
                // Falls back to an empty SKU when the list, the item or its SKU is missing
                if (products == null || (product = products.get(position)) == null || (skuId = product.getSkuId()) == null) {
                    skuId = "";
                }
                // For example, a click on row 2 whose product has SKU "A1" stores "A1", while a
                // null list stores "".
                viewModel.skuId = skuId;
                TextInputLayout spnProductLayout = (TextInputLayout) escalateFragment.findCachedView(ViewIds.spnProductLayout);
                // setErrorWithIcon receives an empty message once a product has been picked.
                ViewExtensionsKt.setErrorWithIcon(spnProductLayout, "");
                return;
        }
    }
}
