/*
 * A yes/no dialog fragment whose layout and text come from its arguments bundle. newInstance fills
 * the bundle with the body, an empty title, the button flags and the button labels. onCreateView
 * inflates the layout, binds the views and applies the cancelable and back-key settings.
 * onViewCreated then uses those bound views: it reads the address, screen key and position, hides
 * buttons as the flags say, attaches the click listeners and sets the texts. The texts come from
 * the bundle when no screen key is given, or from fixed string resources chosen by the screen key.
 */
package com.app.pepperfry.user.account.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.gst.GstFragmentClickListener;
import com.app.pepperfry.checkoutAddress.adapter.ActionClickListener;
import com.app.pepperfry.user.account.model.AddressModel;
import com.app.pepperfry.user.account.presenter.DialogCallback;

public class CustomDialog extends androidx.fragment.app.DialogFragment {
    public static final int DELETE_ADDRESS_TYPE = 0;
    @BindView(R.id.optionNo)
    public TextView optionNo;
    @BindView(R.id.optionYes)
    public TextView optionYes;
    @BindView(R.id.bodyDialog)
    public TextView bodyDialog;
    @BindView(R.id.titleDialog)
    public TextView titleDialog;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.separator)
    public View separator;
    public View rootView;

    /**
     * This field, like screen, position and addressModel, is public state. onViewCreated fills the
     * last three from the arguments.
     */
    public DialogCallback presenter;
    public String screen;
    public int position = -1;
    public AddressModel addressModel;

    public static CustomDialog newInstance(String body, boolean oneButton, boolean isCancelable, String yesText, String noText) {
        // The title is always stored as "", so a dialog made by this factory with no screen key
        // always has its title view hidden.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("title", ""), new kotlin.Pair<>("body", body));
        bundle.putBoolean("one_button", oneButton);
        bundle.putBoolean("is_cancelable", isCancelable);
        bundle.putString("yes_text", yesText);
        bundle.putString("no_text", noText);
        CustomDialog myDialogBox = new CustomDialog();
        myDialogBox.setArguments(bundle);
        return myDialogBox;
    }


    /** Closes the dialog; with state loss allowed it does not wait for the host's saved state. */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_address_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // requireDialog throws if the fragment has no dialog. The title feature is turned off
        // here, before the view is returned, so it takes effect before the dialog's content is
        // set.
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            // A missing "is_cancelable" key, or no arguments at all, leaves the dialog not
            // cancelable.
            setCancelable(getArguments().getBoolean("is_cancelable", false));
            if (getArguments().getBoolean("override_back")) {
                // The root view must be focusable and focused to receive key events, otherwise
                // BackKeyListener would never see the back key.
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();
                rootView.setOnKeyListener(new BackKeyListener(this));
            }
        } else
            setCancelable(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressModel = getArguments().getParcelable("AddressModel");
        screen = getArguments().getString("Screen");
        // getInt returns 0 when "position" is absent, which replaces the field's initial -1.
        position = getArguments().getInt("position");
        if (getArguments() != null) {
            // "no_button" is checked first, so when it is true it overrides "one_button" and hides
            // both buttons and both separators.
            if (getArguments().getBoolean("no_button", false)) {
                optionNo.setVisibility(View.GONE);
                optionYes.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else if (getArguments().getBoolean("one_button", false)) {
                optionNo.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }
        }
        // The listeners are attached even to buttons that were hidden above. They simply cannot be
        // tapped while the buttons are GONE.
        optionNo.setOnClickListener(new ActionClickListener(this, 8));
        optionYes.setOnClickListener(new GstFragmentClickListener(this, 5));

        // A null or empty screen key means the texts come from the bundle. The isEmpty check also
        // keeps a null key out of the switch below.
        if (TextUtils.isEmpty(screen)) {
            if (getArguments() != null) {
                Bundle data = this.getArguments();
                bodyDialog.setText(data.getString("body", ""));
                if (TextUtils.isEmpty(data.getString("title", ""))) {
                    titleDialog.setVisibility(View.GONE);
                } else {
                    titleDialog.setText(data.getString("title", ""));
                }


                // An empty or absent label keeps the button text from the layout.
                if (!TextUtils.isEmpty(data.getString("yes_text"))) {
                    optionYes.setText(data.getString("yes_text"));
                }
                if (!TextUtils.isEmpty(data.getString("no_text"))) {
                    optionNo.setText(data.getString("no_text"));
                }

            }
        } else {
            // A screen key not listed here leaves the layout's texts as they are. The cases that
            // set no title also keep the layout's title text.
            switch (screen) {
                case "delete_address":
                    bodyDialog.setText(getResources().getString(R.string.delete_address));
                    titleDialog.setText(getResources().getString(R.string.delete_address_header));
                    break;

                case "BILLING_ADDRESS":
                    bodyDialog.setText(getResources().getString(R.string.billing_address_dialog));
                    break;

                case "Delivery_Issue":
                    bodyDialog.setText(getResources().getString(R.string.remove_from_cart_confirmation));
                    titleDialog.setText(getResources().getString(R.string.remove_from_cart_small));
                    break;

                case "SHIPPING_ADDRESS":
                    bodyDialog.setText(getResources().getString(R.string.shipping_address_dialog));
                    break;

                case "MY_ACCOUNT":
                    bodyDialog.setText(getResources().getString(R.string.default_address_dialog));
                    break;
            }
        }
    }
}
