/*
 * A LiveData observer whose caseId chooses one of five reactions across screens. They cover
 * toggling the add-address status text, leaving the address selection screen on true, opening the
 * home tab with a rating prompt, and showing a password-change message before popping back to the
 * profile screen. The fifth hands a success message to the write-to-us escalation screen. Target
 * and emitted value are cast to that case's types, so they must match the caseId given at
 * construction.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.os.Handler;

import androidx.lifecycle.Observer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.rating.models.RatingPromptModel;
import com.app.pepperfry.user.account.ui.ChangePasswordFragment;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.writetous.escalate.WriteToUsEscalateFragment;

public final class FragmentObserver implements Observer {
    public final int caseId;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (caseId) {
            case 0:
                // Case 0: if the binding is null, the observer ends with a NullPointerException
                // instead of toggling tvStatus.
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) target;
                Boolean it = (Boolean) obj;
                b.m(addNewAddressFragment, "this$0");
                AddressFormBinding addressFormBinding = addNewAddressFragment.binding;
                if (addressFormBinding != null) {
                    PfTextView pfTextView = addressFormBinding.tvStatus;
                    b.l(it, "it");
                    ViewExtensionsKt.setVisibleOrGone(pfTextView, it);
                    return;
                }
                b.w("binding");
                throw null;
            case 1:
                AddressSelectionFragment selectionFragment = (AddressSelectionFragment) target;
                Boolean it2 = (Boolean) obj;
                b.m(selectionFragment, "this$0");
                b.l(it2, "it");
                // Only true triggers back navigation. False is ignored.
                if (it2.booleanValue()) {
                    selectionFragment.requireActivity().onBackPressed();
                    return;
                }
                return;
            case 2:
                MainActivity activity = (MainActivity) target;
                RatingPromptModel ratingPromptModel = (RatingPromptModel) obj;
                Handler handler = MainActivity.mainHandler;
                // Case 2 always opens the tab keyed "home" and passes along the emitted rating
                // model.
                activity.openTab("home", ratingPromptModel);
                return;
            case 3:
                BaseFragment changePasswordFragment = (ChangePasswordFragment) target;
                String it3 = (String) obj;
                int defaultArg = ChangePasswordFragment.DEFAULT_ARG;
                b.m(changePasswordFragment, "this$0");
                // Case 3: shows the emitted message first, then pops the navigation stack back to
                // ProfileFragment.
                changePasswordFragment.showSnackbar(it3, -1);
                Navigator.instance.popToFragment(ProfileFragment.class);
                return;
            // Any caseId other than 0 to 3 treats the target as WriteToUsEscalateFragment and the
            // value as a String.
            default:
                ((WriteToUsEscalateFragment) target).onSubmitSuccess((String) obj);
                return;
        }
    }

    public FragmentObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }
}
