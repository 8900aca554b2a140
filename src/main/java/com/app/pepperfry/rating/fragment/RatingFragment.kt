/*
 * Shows a rating dialog with a five-position slider (progress 0..4, sent as ratings 1..5), an
 * emoji and label that follow the slider, a reason popup, and a comment box for low scores.
 * onViewCreated either binds rating texts held by the application model or requests them through
 * ApiClient with the presenter as callback, which comes back through showRatingData into
 * bindRatingData. Submit and "may be later" build RatingRequest objects and pass them to the
 * presenter. A posted rating returns through showPostRating, which swaps the pre-rating layout for
 * the post-rating one. PreferenceUtils keys hold the shown count, a wait in milliseconds and a
 * start time, updated on cancel, postpone and post.
 */
package com.app.pepperfry.rating.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.ListPopupWindow

import butterknife.BindView
import butterknife.OnClick

import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3
import com.app.pepperfry.common.base.ui.BaseDialogFragment
import com.app.pepperfry.common.exceptions.NoInternetException
import com.app.pepperfry.common.network.ApiClient
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.network.RequestConfig
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.home.widgets.ProgressWheel
import com.app.pepperfry.rating.models.RatingData
import com.app.pepperfry.rating.models.RatingData2
import com.app.pepperfry.rating.models.RatingItem
import com.app.pepperfry.rating.models.RatingMessages
import com.app.pepperfry.rating.models.RatingReason
import com.app.pepperfry.rating.models.RatingRequest
import com.app.pepperfry.rating.presenters.RatingPresenter
import com.app.pepperfry.rating.views.RatingView
import com.app.pepperfry.rating.adapter.RatingCommentAdapter

import kotlin.jvm.internal.y
import com.app.pepperfry.kbase.extensions.dpToPx

class RatingFragment : BaseDialogFragment(), RatingView {
    /**
     * Created with the fragment but only given this fragment as its view in onViewCreated, and
     * cleared again in onDestroyView.
     */
    val presenter: RatingPresenter = RatingPresenter()
    /** The application context: the Play Store intent is started as a new task from it. */
    val appContext: android.content.Context get() = mContext.applicationContext
    /**
     * Reset to "NA" on every submit and overwritten only when the chosen reason requires a
     * comment.
     */
    var commentText: String? = null
    @BindView(R.id.ratingMeanTxt)
    lateinit var ratingMeanTxt: TextView
    @BindView(R.id.ratingCountTxt)
    lateinit var ratingCountTxt: TextView
    @BindView(R.id.imogi)
    lateinit var imogi: ImageView
    @BindView(R.id.progressWheel)
    lateinit var progressWheel: ProgressWheel

    @BindView(R.id.commentLayout)
    lateinit var commentLayout: View

    @BindView(R.id.rateYourExpTxt)
    lateinit var rateYourExpTxt: TextView
    @BindView(R.id.mayBeLaterTxt)
    lateinit var mayBeLaterTxt: TextView
    @BindView(R.id.submitTxt)
    lateinit var submitTxt: TextView

    @BindView(R.id.commentEdtTxt)
    lateinit var commentEdtTxt: EditText

    @BindView(R.id.spinnerTxt)
    lateinit var spinnerTxt: TextView

    @BindView(R.id.spinnerLayout)
    lateinit var spinnerLayout: View

    @BindView(R.id.seekBar)
    lateinit var seekBar: SeekBar
    /**
     * Read by onSubmitClick, where a null value blocks ratings of 3 or less.
     */
    var selectedReason: RatingReason? = null
    /**
     * Built lazily on the first bind that has reasons, then reused, so later binds only refresh
     * its anchor, listener, height and adapter.
     */
    var reasonPopup: ListPopupWindow? = null
    /**
     * Starts at DEFAULT_CODE (0), which is not above 3, and is set only after a submit passes
     * validation; showPostRating reads it to decide whether to offer the rate-us button.
     */
    var selectedRating: Int = DEFAULT_CODE

    // shows the comment box only for low ratings
    var emojiHideRunnable: Runnable = Runnable {
        // Progress 2 or less means a rating of 3 or less, the same threshold onSubmitClick uses to
        // demand a reason.
        if (seekBar.getProgress() <= 2) {
            commentLayout.setVisibility(View.VISIBLE)
        } else {
            commentLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Does nothing when the wrapper or its data is null, so a missing cached model leaves the
     * default layout texts in place.
     */
    private fun bindRatingData(ratingData2: RatingData2?) {
        if (ratingData2 == null) {
            return
        }
        val ratingData: RatingData = ratingData2.data ?: return
        // Setting progress 4 before setMax(4) still works because the default maximum is larger;
        // the slider opens on the top position, the highest rating.
        seekBar.progress = 4
        seekBar.setMax(4)
        val stringList: List<RatingItem>? = ratingData.items
        if (stringList != null) {
            val count: Int = stringList.size
            // Initial label and count come from the last item and the item count, because the
            // change listener is attached afterwards and does not fire for the starting position.
            val lastItem: RatingItem = stringList[count - 1]
            ratingMeanTxt.setText(lastItem.text)
            ratingCountTxt.setText("" + count)
            // Ordered from best to worst, so index count - rating maps back: with 5 items and
            // progress 4, rating is 5 and the index is 0, the rating_5 emoji; progress 0 gives
            // rating 1 and index 4.
            val emojiIds = arrayOf<Int>(
                R.drawable.rating_5_emoji,
                R.drawable.rating_4_emoji,
                R.drawable.rating_3_emoji,
                R.drawable.rating_2_emoji,
                R.drawable.rating_1_emoji
            )
            val handler: Handler = Handler()
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    ratingMeanTxt.setText(stringList[progress].text)
                    val ratingVal: Int = progress + 1
                    ratingCountTxt.setText("" + ratingVal)
                    imogi.setImageResource(emojiIds[count - ratingVal])
                    // Removing before posting debounces the slider: only the last change in any
                    // 600 ms window runs emojiHideRunnable to show or hide the comment box.
                    handler.removeCallbacks(emojiHideRunnable)
                    handler.postDelayed(emojiHideRunnable, 600)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }

        // set up reason spinner data
        val reasons: List<RatingReason>? = ratingData.reasons
        if (reasons != null && !reasons.isEmpty()) {
            if (reasonPopup == null) {
                reasonPopup = ListPopupWindow(mContext, null, androidx.appcompat.R.attr.listPopupWindowStyle, 0)
            }
            // The popup drops down from spinnerLayout, and onSpinnerClick opens it.
            reasonPopup!!.setAnchorView(spinnerLayout)
            reasonPopup!!.setBackgroundDrawable(
                resources.getDrawable(R.drawable.bottom_rounded_grey_corner_white_shape)
            )
            reasonPopup!!.setOnItemClickListener(
                ReasonItemClickListener(this, reasons)
            )
            // the first commit's minified t(): modal, not shown (it shows on the spinner's tap, over the dialog)
            reasonPopup!!.setModal(true)
            // set the height
            var height1: Int = 50 * maxOf(reasons.size - 1, 1)
            // dp to pixels (the app's own helper: kotlin.jvm.internal.y cannot take an Android type under Robolectric)
            height1 = height1.dpToPx(mContext)
            if (height1 < 0 && -2 != height1 && -1 != height1) {
                throw IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.")
            }
            reasonPopup!!.setHeight(height1)
            val adapter = RatingCommentAdapter(
                mContext,
                this, reasons
            )
            reasonPopup!!.setAdapter(adapter)
        }

        // hide comment layout by default
        commentLayout.setVisibility(View.GONE)

        // Each server text replaces the layout default only when it is non-empty.
        val rateYourExp: String? = ratingData.rateYourExperienceText
        if (StringUtils.isNotEmpty(rateYourExp)) {
            rateYourExpTxt.setText(rateYourExp)
        }
        val mayBeLater: String? = ratingData.mayBeLaterText
        if (StringUtils.isNotEmpty(mayBeLater)) {
            mayBeLaterTxt.setText(mayBeLater)
        }
        val submit: String? = ratingData.submitText
        if (StringUtils.isNotEmpty(submit)) {
            submitTxt.setText(submit)
        }
        commentEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Any typing swaps back to the normal background, undoing the red-stroke
                // background that onSubmitClick sets for a missing comment.
                commentEdtTxt.setBackgroundDrawable(resources.getDrawable(R.drawable.grey_rounded_solid_bg))
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Called with the rating texts fetched in onViewCreated; the cast accepts null, which
     * bindRatingData then ignores.
     */
    override fun showRatingData(ratinData: Any?) {
        bindRatingData(ratinData as RatingData2?)
    }

    override fun showPostRating(result: Any?) {
        val ratingMessages: RatingMessages = result as RatingMessages
        // Copies the stored maximum into the shown count; this runs before the activity check, so
        // the preference is written even when the fragment is detached.
        PreferenceUtils.putInt(
            "rating_shown_count",
            PreferenceUtils.getInt("rating_shown_count_max")
        )
        // Without an attached activity the dialog views are not touched.
        if (getActivity() == null) {
            return
        }
        val dialog: Dialog = requireDialog()
        val preRatingLayout: View = dialog.findViewById(R.id.preRatingLayout)
        preRatingLayout.setVisibility(View.GONE)
        val postRatingLayout: View = dialog.findViewById(R.id.postRatingLayout)
        postRatingLayout.setVisibility(View.VISIBLE)

        // update text from data now
        val thankyouTxt: String? = ratingMessages.thankYouText
        if (StringUtils.isNotEmpty(thankyouTxt)) {
            val thankYouTxtView: TextView = dialog.findViewById(R.id.thankYou)
            thankYouTxtView.setText(thankyouTxt)
        }
        val thanksTxt: String? = ratingMessages.thanksText
        if (StringUtils.isNotEmpty(thanksTxt)) {
            val thanksTxtView: TextView = dialog.findViewById(R.id.thanksTxt)
            thanksTxtView.setText(thanksTxt)
        }
        val rateUsBtnTxt: String? = ratingMessages.rateUsText
        val noThanksTxt: String? = ratingMessages.noThanksText
        val rateUsBtn: Button = dialog.findViewById(R.id.rateUsBtn)
        val noThanksTxtView: TextView = dialog.findViewById(R.id.noThanksTxt)
        // Only ratings of 4 or 5 get the rate-us and no-thanks controls; lower ratings hide them
        // and let a tap outside close the dialog.
        if (selectedRating > 3) {
            rateUsBtn.setVisibility(View.VISIBLE)
            noThanksTxtView.setVisibility(View.VISIBLE)
            if (StringUtils.isNotEmpty(rateUsBtnTxt)) {
                rateUsBtn.setText(rateUsBtnTxt)
            }
            // MultiActionClickListener3 receives this fragment and the action code 11.
            rateUsBtn.setOnClickListener(MultiActionClickListener3(this, 11))
            if (StringUtils.isNotEmpty(noThanksTxt)) {
                noThanksTxtView.setText(noThanksTxt)
            }
        } else {
            rateUsBtn.setVisibility(View.GONE)
            noThanksTxtView.setVisibility(View.GONE)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.view = this
        val ratingTxt: String? = PreferenceUtils.getString("rating_data")
        // No cached "rating_data" string means the texts must be fetched; the result reaches the
        // presenter and then showRatingData, with the progress wheel shown meanwhile.
        if (!StringUtils.isNotEmpty(ratingTxt)) {
            val viewImpl: RatingView = presenter.view as RatingView
            viewImpl.showProgress()
            val client: ApiClient = ApiClient.getInstance()
            val endPoint: ApiEndpoint = ApiEndpoint.rating_text_data
            val url: String = UrlBuilder.buildUrl(endPoint.api, null)
            val config: RequestConfig = RequestConfig(url, "GET")
            config.retryCount = endPoint.tag
            try {
                // A NoInternetException thrown from execute is caught here and routed to
                // showNoInternet, which also hides the progress wheel.
                client.execute(config, presenter)
            } catch (e: NoInternetException) {
                Log.i("a", "internet is not available")
                val viewImpl1: RatingView = presenter.view as RatingView
                viewImpl1.showNoInternet()
            }
        } else {
            // When the preference string exists, the application's in-memory model is bound
            // instead; if that model is null, bindRatingData returns early.
            val ratingData: RatingData2? = PfApplication.instance.ratingModel
            bindRatingData(ratingData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view that onViewCreated attached, so the presenter's view reference does
        // not outlive this view hierarchy.
        presenter.view = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rating
    }

    override fun onStart() {
        super.onStart()
    }

    @OnClick(R.id.submitTxt)
    fun onSubmitClick(view: View) {
        val req: RatingRequest = RatingRequest()
        commentText = "NA"
        req.actionType = 0
        req.status = 0
        req.screeName = PreferenceUtils.getString("screen_name")
        // Slider progress 0..4 becomes rating 1..5, the same mapping the slider listener shows in
        // ratingCountTxt.
        val rating: Int = seekBar.getProgress() + 1
        req.setRating(rating)
        // Ratings of 3 or less need a selected reason; a comment is needed only when that reason's
        // requiresComment is 1.
        if (rating <= 3) {
            val reason: RatingReason? = selectedReason
            if (reason == null) {
                Toast.makeText(mContext, "Please select a reason", Toast.LENGTH_SHORT)
                    .show()
                return
            } else {
                req.reasonId = reason.reason
                if (selectedReason!!.requiresComment == 1) {
                    commentText = commentEdtTxt.getText().toString().trim()
                    // A comment of only whitespace trims to empty, so the box is cleared, a toast
                    // is shown and it gets the red-stroke background before returning without
                    // sending.
                    if (commentText!!.length <= 0) {
                        commentEdtTxt.setText(null as CharSequence?)
                        Toast.makeText(mContext, "Please enter comment", Toast.LENGTH_SHORT)
                            .show()
                        commentEdtTxt.setBackgroundDrawable(
                            resources.getDrawable(R.drawable.grey_rounded_solid_red_stroke_bg)
                        )
                        return
                    }
                    req.setComment(commentText!!.trim())
                }
            }
        }
        // Stored only once validation passes, so showPostRating sees the rating that was actually
        // sent.
        selectedRating = rating
        presenter.sendRating(req, false)
    }

    @OnClick(R.id.mayBeLaterTxt)
    fun onMayBeLaterClick(view: View) {
        // Uses the current shown count unchanged as the interval index, whereas onCancel
        // increments it first.
        val ratingShownCount: Int = PreferenceUtils.getInt("rating_shown_count")
        val homeModel = PfApplication.instance.homeModel
        val intervals: List<Int>? = homeModel.getRatingIntervals()
        if (intervals != null && intervals.size > ratingShownCount) {
            PreferenceUtils.putInt(
                "rating_time_needed",
                intervals[ratingShownCount] * 60 * 1000
            )
            PreferenceUtils.putLong("rating_time_start", System.currentTimeMillis())
        }
        val request: RatingRequest = RatingRequest()
        request.actionType = 1
        request.status = 0
        request.screeName = PreferenceUtils.getString("screen_name")
        // Sends action type 1 with no rating, and the dialog is dismissed right away without
        // waiting for a reply.
        presenter.sendRating(request, true)
        dismissDialog(false, false)
    }

    @OnClick(R.id.spinnerLayout)
    fun onSpinnerClick(view: View) {
        reasonPopup!!.show()
    }

    override fun hideProgress() {
        progressWheel.setVisibility(View.GONE)
    }

    override fun showProgress() {
        progressWheel.setVisibility(View.VISIBLE)
    }

    override fun showNoInternet() {
        if (getActivity() != null) {
            hideProgress()
            Toast.makeText(mContext, "Internet not available", Toast.LENGTH_LONG).show()
        }
    }

    override fun showMessage(message: String?) {
        // Empty messages and detached fragments are ignored; showMessage2 differs only by using
        // the long toast length.
        if (getActivity() != null && StringUtils.isNotEmpty(message)) {
            hideProgress()
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showMessage2(message: String?) {
        if (getActivity() != null && StringUtils.isNotEmpty(message)) {
            hideProgress()
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Tapping outside or pressing back counts as one more showing: with a stored count of 0 the
     * new count is 1, so intervals[1] minutes becomes the new wait, provided the list has more
     * than one entry.
     */
    override fun onCancel(dialog: DialogInterface) {
        // save in preferences
        val ratingShownCount: Int = PreferenceUtils.getInt("rating_shown_count") + 1
        PreferenceUtils.putInt("rating_shown_count", ratingShownCount)
        val homeModel = PfApplication.instance.homeModel
        val intervals: List<Int>? = homeModel.getRatingIntervals()
        if (intervals != null && intervals.size > ratingShownCount) {
            PreferenceUtils.putInt(
                "rating_time_needed",
                intervals[ratingShownCount] * 60 * 1000
            )
            PreferenceUtils.putLong("rating_time_start", System.currentTimeMillis())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Taps outside are ignored at first; showPostRating re-enables them for ratings of 3 or
        // less.
        requireDialog().setCanceledOnTouchOutside(false)
        val window: Window = requireDialog().getWindow()!!
        window.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        // requestFeature must come before the dialog gets its content, so the window is set up
        // here, before super.onCreateView inflates the layout.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        val windowParams: WindowManager.LayoutParams = window.getAttributes()
        // With TOP gravity, y offsets the dialog 150 pixels down from the top of the screen.
        windowParams.y = 150
        window.setAttributes(windowParams)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        const val CLASS_ID = 0
        /**
         * Used as the initial selectedRating.
         */
        const val DEFAULT_CODE: Int = 0
    }
}
