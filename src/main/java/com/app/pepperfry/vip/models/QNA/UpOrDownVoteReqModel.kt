/*
 * Gson body for a vote on one question of a SKU; QnaListFragment sets one flag to 1 and the other
 * to 0.
 */
package com.app.pepperfry.vip.models.QNA

import com.google.gson.annotations.SerializedName

data class UpOrDownVoteReqModel(
    @SerializedName("sku_id") var skuId: String? = null,
    @SerializedName("question_id") var questionId: String? = null,
    @SerializedName("upvote_flag") var upvoteFlag: Int? = 0,
    @SerializedName("downvote_flag") var downvoteFlag: Int? = 0
    ) {
    override fun toString(): String {
        return "UpOrDownVoteReqModel(skuId=$skuId, questionId=$questionId, upvoteFlag=$upvoteFlag, downvoteFlag=$downvoteFlag)"
    }
}
