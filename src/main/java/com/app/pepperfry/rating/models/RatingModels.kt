package com.app.pepperfry.rating.models

import com.google.gson.annotations.SerializedName

/** The app-rating widget texts, as the rating endpoint sends them under "data". */
data class RatingData2(@SerializedName("data") val data: RatingData? = null) : RatingPromptModel()

data class RatingData(
    @SerializedName("items") val items: List<RatingItem>? = null,
    @SerializedName("reasons") val reasons: List<RatingReason>? = null,
    @SerializedName("rate_your_experience_text") val rateYourExperienceText: String? = null,
    @SerializedName("may_be_later_text") val mayBeLaterText: String? = null,
    @SerializedName("submit_text") val submitText: String? = null
)

/** The label of one point of the 1..5 scale. */
data class RatingItem(@SerializedName("text") val text: String? = null)

/** A reason offered for a low rating; [reason] is its id, [requiresComment] is 1 when a comment must go with it. */
data class RatingReason(
    @SerializedName("reason") val reason: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("requires_comment") val requiresComment: Int = 0
)

/** The thank-you texts returned after a rating is sent. */
data class RatingMessages(
    @SerializedName("thank_you_text") val thankYouText: String? = null,
    @SerializedName("thanks_text") val thanksText: String? = null,
    @SerializedName("rate_us_text") val rateUsText: String? = null,
    @SerializedName("no_thanks_text") val noThanksText: String? = null
)

/** Asks the home screen to show the rating prompt (the fetched widget texts are one). */
open class RatingPromptModel
