/*
 * Lets the user write a text review for one order item and submit it. onViewCreated fills the
 * title, image, labels, hint, button and policy text from the ReviewItem argument, and keeps the
 * order and item ids in fields. It then wires the text watcher, the layout listener and the submit
 * click. Submitting calls ReviewViewModel.writeReview with the trimmed text, and submitResponse
 * reacts to each state from submitLiveData. The companion flag fromMyOrder decides whether a
 * successful submit also stores is_review_submitted in shared preferences.
 */
package com.app.pepperfry.review.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.CallbackTextWatcher
import com.app.pepperfry.kbase.extensions.NoUnderlineUrlSpan
import com.app.pepperfry.kbase.extensions.bindText
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadRoundedImage
import com.app.pepperfry.kbase.extensions.setButtonEnabledStyle
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.review.ReviewDependencies
import com.app.pepperfry.review.ReviewViewModel
import com.app.pepperfry.review.model.ReviewItem
import kotlinx.android.synthetic.main.fragment_write_review.*

class WriteReviewFragment : BaseFragment() {
    override val layoutRes: Int = R.layout.fragment_write_review
    override val viewModelClass = ReviewViewModel::class.java
    @JvmField val viewModelLazy = lazy {
        viewModel as ReviewViewModel
    }
    // These are filled from the ReviewItem argument. They stay null if that argument is missing,
    // and the null ids are still sent on submit.
    @JvmField var orderId: String? = null
    @JvmField var itemId: String? = null
    override fun createViewModelFactory(): ViewModelProvider.Factory = ReviewDependencies.factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(mainToolbar as Toolbar, R.string.write_review, null)
        setBackNavigationIcon(mainToolbar as Toolbar, true)

        // Everything up to the id assignment runs only when the arguments hold a ReviewItem under
        // review_item.
        arguments?.getParcelable<ReviewItem>("review_item")?.let { reviewItem ->
                setToolbarTitle(reviewItem.writeReviewPageTitle)
                ivItemImage.loadRoundedImage(
                    reviewItem.imagePath, 0,
                    62
                )
                tvItemName.bindText(reviewItem.name)
                tvWriteReviewLabel.bindText(reviewItem.writeReviewHeader)
                etReview.hint = reviewItem.writeReviewPlaceholder
                btnSubmit.text =
                    reviewItem.writeReviewSubmitButtonText ?: getString(R.string.submit_small)
                tvPolicy.bindText(reviewItem.writeReviewTermsPolicy)

                // For each URLSpan in the bound policy text, a NoUnderlineUrlSpan is set over the
                // same start and end. The rebuilt SpannableString is then written back to the
                // view.
                tvPolicy.let {
                    val spannableString = SpannableString(it.text)
                    val spanArray = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
                    for (span: URLSpan in spanArray) {
                        val link = span.url
                        spannableString.setSpan(
                            NoUnderlineUrlSpan(link),
                            spannableString.getSpanStart(span),
                            spannableString.getSpanEnd(span),
                            0
                        )
                    }
                    it.text = spannableString
                }
                // LinkMovementMethod makes the link spans in the policy text respond to taps.
                tvPolicy.movementMethod = LinkMovementMethod.getInstance()

                // Applies the button style for the initial, not yet edited text.
                updateSubmitButton()

                orderId = reviewItem.orderId
                itemId = reviewItem.itemId
            }

        // This is null when there are no arguments, and getBoolean gives false when the key is
        // absent. The value is stored in the companion, so it is shared by every instance of this
        // fragment.
        fromMyOrder = arguments?.getBoolean("from_myorder_review")

            // Uses the button's height (in pixels) as the text field's bottom margin, so the field
            // keeps clear of the button. A zero height before layout is ignored.
            btnSubmit.addOnLayoutChangeListener(listener@{ _, _, top, _, bottom, _, _, _, _ ->
                if (bottom - top <= 0) return@listener
                val params = etReview.layoutParams as ConstraintLayout.LayoutParams
                // For example, a button laid out from top 1800 to bottom 1944 gives a bottom
                // margin of 144 px.
                params.bottomMargin = bottom - top
                etReview.layoutParams = params
            })

            // Each edit re-evaluates the submit button style.
            etReview.addTextChangedListener(CallbackTextWatcher {
                updateSubmitButton()
            })

            // The text is trimmed before sending, the same way updateSubmitButton trims it for its
            // check.
            btnSubmit.setOnClickListener {
                viewModelLazy.value.writeReview(
                    orderId,
                    itemId,
                    etReview.text?.toString()?.trim()
                )
            }

            // The LOADING value set by writeReview reaches submitResponse through this observer.
            observe(viewModelLazy.value.submitLiveDataLazy.value, ::submitResponse)
        }

        // LOADING shows the loader, and any other state hides it. Only data == true shows the
        // toast and navigates back. ERROR carries false, so the screen stays open.
        private fun submitResponse(resource: Resource<Boolean>) {
            when {
                resource.isLoading -> showLoader()
                else -> {
                    hideLoader()
                    if (resource.data == true) {
                        context?.let { context ->
                            Toast.makeText(
                                context,
                                context.getString(R.string.review_submitted),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Both branches navigate back. The only difference is that when
                        // fromMyOrder is true, is_review_submitted is first stored as true.
                        if (fromMyOrder == true) {
                            PreferenceUtils.putBooleanSharedPref(
                                "is_review_submitted",
                                true
                            )
                            navigateBack()
                        }else navigateBack()
                    }
                }
            }
        }

        private fun updateSubmitButton() {
            btnSubmit?.let {
                // The text is trimmed first, so leading and trailing spaces don't count as
                // content. A null view or null text yields a null string.
                val hasContent = etReview?.text?.toString()?.trim().isNotEmptyString()
                it.setButtonEnabledStyle(hasContent)
            }
        }

        companion object {
            /**
             * This is static state, so it outlives any single fragment, and the last value read
             * from the arguments applies.
             */
            @JvmField var fromMyOrder: Boolean? = false
        }

        override fun getLayoutRes() = layoutRes

        override fun onDestroyView() {
            super.onDestroyView()

        }

    }
