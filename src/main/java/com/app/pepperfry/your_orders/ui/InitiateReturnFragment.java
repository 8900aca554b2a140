/*
 * Fragment that lists the return reasons from its arguments in a spinner. On submit it checks the
 * selected reason's comment rule, then passes the reason and the trimmed comment to a parent
 * fragment that implements Listener. The spinner's selection listener is handed this fragment
 * itself.
 */
package com.app.pepperfry.your_orders.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.your_orders.models.ReturnReasonOption;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * The older return form: a reason from "return_reasons" and a comment, which is required when the
 * reason asks for one. The filled form goes to the parent fragment's {@link Listener}.
 */
public class InitiateReturnFragment extends Fragment implements View.OnClickListener {
    public interface Listener {
        void onReturnRequested(ReturnReasonOption reason, String comment);
    }

    /** What the user has chosen so far. */
    public static final class ReturnForm {
        public int selectedReasonPosition = -1;
    }

    public final ReturnForm returnForm = new ReturnForm();
    public Spinner spinner;
    public TextInputLayout tilUserComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_initiate_return_legacy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spinner = view.findViewById(R.id.spinnerReturnReason);
        tilUserComment = view.findViewById(R.id.tilUserComment);
        // A missing argument bundle or list gives the spinner an empty list instead of failing.
        // With no rows, getSelectedItem returns null and submit does nothing.
        ArrayList<ReturnReasonOption> reasons = getArguments() == null ? null : getArguments().getParcelableArrayList("return_reasons");
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_row,
                reasons == null ? new ArrayList<ReturnReasonOption>() : reasons));
        spinner.setOnItemSelectedListener(new InitiateReturnSpinnerListener(this));
        view.findViewById(R.id.btnSubmitReturn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ReturnReasonOption reason = (ReturnReasonOption) spinner.getSelectedItem();
        EditText comment = tilUserComment.getEditText();
        // The text is trimmed, so a whitespace-only comment counts as empty. A layout without an
        // EditText gives an empty comment.
        String text = comment == null ? "" : comment.getText().toString().trim();
        // With no selected reason (an empty list), the tap does nothing and shows no error.
        if (reason == null) return;
        // Only a reason that requires a comment blocks empty text. For example, "   " trims to "",
        // so the error is set on the comment field.
        if (reason.isCommentRequired() && text.isEmpty()) {
            tilUserComment.setError(getString(R.string.write_your_comments));
            return;
        }
        // If no parent fragment implements Listener, a valid form goes nowhere; this fragment
        // never navigates on its own.
        if (getParentFragment() instanceof Listener) {
            ((Listener) getParentFragment()).onReturnRequested(reason, text);
        }
    }
}
