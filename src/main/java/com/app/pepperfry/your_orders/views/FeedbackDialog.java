/*
 * Shows a rating-and-comment dialog, checks both inputs on submit, and posts them as JSON to the
 * feedback endpoint through ApiClient, handing FeedbackPresenter to execute. onViewCreated sets up
 * the seek bar and routes both buttons to onClick: cancel dismisses, and submit builds the request
 * only when the presenter has a view attached. onFeedbackSubmitted toasts thanks and dismisses.
 * showLoading and hideLoading are empty here, so calls to them change nothing on screen.
 */
package com.app.pepperfry.your_orders.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.BaseDialogFragment;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.common.mvp.MvpPresenter;
import com.app.pepperfry.common.network.ApiClient;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.RequestConfig;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtil;
import com.app.pepperfry.data.models.request.FeedbackRequest;
import com.app.pepperfry.your_orders.presenter.FeedbackPresenter;

public class FeedbackDialog extends BaseDialogFragment implements View.OnClickListener, FeedbackView {
    @BindView(R.id.cancel_button)
    public Button cancelButton;
    @BindView(R.id.feedback_comment)
    public EditText feedbackComment;
    @BindView(R.id.feedback_submit)
    public Button feedbackSubmit;
    /**
     * Built during field initialization with this dialog, before any view is bound.
     */
    public FeedbackPresenter presenter = new FeedbackPresenter(this);
    @BindView(R.id.seekbar)
    public SeekBar seekBar;

    @Override
    public final void showNetworkError() {
        Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void onFeedbackSubmitted(Object obj) {
        Toast.makeText(getActivity(),"Thank You For Your Feedback", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // An id that matches neither button falls through both checks and does nothing.
        if (id != R.id.cancel_button) {
            if (id == R.id.feedback_submit) {
                int progress = seekBar.getProgress();
                // The rating is checked before the comment, so when both are missing only the
                // rating toast appears.
                if (progress < 1) {
                    Toast.makeText(getActivity(),getString(R.string.kindly_rate_the_feedback), Toast.LENGTH_SHORT).show();
                } else if (feedbackComment.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(),getString(R.string.enter_your_comment), Toast.LENGTH_SHORT).show();
                } else {
                    // The rating is sent as its decimal string and the comment as typed,
                    // untrimmed. For example, progress 7 with comment "Nice" becomes
                    // FeedbackRequest("7", "Nice"), while a comment of only spaces passes the
                    // isEmpty check.
                    FeedbackRequest feedbackRequest = new FeedbackRequest(String.valueOf(progress), feedbackComment.getText().toString());
                    MvpPresenter feedbackPresenter = presenter;
                    BaseView attachedView = feedbackPresenter.view;
                    // With no view attached, nothing is sent and no toast appears.
                    if (attachedView != null) {
                        ((FeedbackView) attachedView).showLoading();
                        ApiEndpoint apiEndpoint = ApiEndpoint.post_feedback;
                        String buildUrl = UrlBuilder.buildUrl(apiEndpoint.getApi(), null);
                        RequestConfig requestConfig = new RequestConfig(buildUrl, "POST");
                        requestConfig.useCache = false;
                        requestConfig.tag = apiEndpoint.getTag();
                        try {
                            // Only NoInternetException is caught. On it, loading is hidden on the
                            // view and the presenter's onError receives the exception.
                            requestConfig.body = JsonUtil.toJson(feedbackRequest);
                            ApiClient apiClient = ApiClient.getInstance();
                            apiClient.execute(requestConfig, feedbackPresenter);
                        } catch (NoInternetException e) {
                            ((FeedbackView) feedbackPresenter.view).hideLoading();
                            feedbackPresenter.onError(e);
                        }
                    }
                }
            }
        } else {
            // Cancel dismisses the dialog without sending anything.
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so sizing is skipped
        // in that case.
        if (dialog == null) {
            return;
        }
        // The width is fixed at dp_280 converted to pixels. The -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        dialog.getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dp_280), -2);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be asked for before the dialog gets its view.
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // setProgress(0) followed by incrementProgressBy(1) leaves the progress at 1 before the
        // maximum becomes 11. Submit accepts progress from 1 to 11.
        seekBar.setProgress(0);
        seekBar.incrementProgressBy(1);
        seekBar.setMax(11);
        // Both buttons share onClick, which tells them apart by view id.
        feedbackSubmit.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
