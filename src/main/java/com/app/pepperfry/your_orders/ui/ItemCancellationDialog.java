/*
 * Dialog that reads a reasons response and a consent flag from its arguments and lists the reasons
 * in a dropdown. On confirm it checks that a reason is picked and, when shown, that consent is
 * ticked. It then hands the reason to a parent implementing Listener and dismisses. selectedReason
 * starts null; the dropdown's click listener and the consent listener are each handed this dialog.
 */
package com.app.pepperfry.your_orders.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.app.pepperfry.R;
import com.app.pepperfry.your_orders.models.cancellation.CancellationReasonResponse;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The older item-cancel dialog: a reason from "cancellation_reasons" and, when "needs_consent" is
 * set, a ticked consent. The confirmed reason goes to the parent fragment's {@link Listener}.
 */
public class ItemCancellationDialog extends DialogFragment implements View.OnClickListener {
    public interface Listener {
        void onCancellationConfirmed(CancellationReasonResponse.Reason reason);
    }

    public TextInputLayout tilCancelReason;
    public FrameLayout flConsent;
    public CancellationReasonResponse reasonsData;
    public CancellationReasonResponse.Reason selectedReason;
    public Context context;
    private CheckBox cbConsent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_item_cancellation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = requireContext();
        Bundle args = getArguments();
        // A missing bundle or parcel falls back to an empty response. getReasons() is then null
        // and the dropdown gets an empty list.
        reasonsData = args == null ? null : args.getParcelable("cancellation_reasons");
        if (reasonsData == null) reasonsData = new CancellationReasonResponse();
        tilCancelReason = view.findViewById(R.id.tilCancelReason);
        flConsent = view.findViewById(R.id.flConsent);
        cbConsent = view.findViewById(R.id.cbConsent);
        AutoCompleteTextView reasons = view.findViewById(R.id.actvCancelReason);
        reasons.setAdapter(new ArrayAdapter<>(context, R.layout.item_spinner_dropdown,
                reasonsData.getReasons() == null ? new java.util.ArrayList<>() : reasonsData.getReasons()));
        reasons.setOnItemClickListener(new CancelReasonClickListener(this));
        cbConsent.setOnCheckedChangeListener(new ConsentCheckListener(this));
        // Consent shows only when the flag is present and true; a missing bundle hides it. This
        // visibility is what onClick later checks.
        flConsent.setVisibility(args != null && args.getBoolean("needs_consent") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btnConfirmCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The reason is checked before consent, so with neither given only the reason error
        // appears.
        if (selectedReason == null) {
            tilCancelReason.setError(getString(R.string.select_reason_of_cancellation));
            return;
        }
        // The red background is the only consent error cue, and nothing in this class resets it.
        if (flConsent.getVisibility() == View.VISIBLE && !cbConsent.isChecked()) {
            flConsent.setBackgroundColor(ContextCompat.getColor(context, R.color.cb_errorRed));
            return;
        }
        // Without a Listener parent the dialog still dismisses, so the choice is lost.
        if (getParentFragment() instanceof Listener) {
            ((Listener) getParentFragment()).onCancellationConfirmed(selectedReason);
        }
        dismiss();
    }
}
