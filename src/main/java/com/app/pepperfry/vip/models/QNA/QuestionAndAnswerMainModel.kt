package com.app.pepperfry.vip.models.QNA

import com.google.gson.annotations.SerializedName

/**
 * Entries of questionAnswersList may be null, so readers must skip null items.
 */
data class QuestionAndAnswerMainModel(
    @SerializedName("entity_id") val entityId: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("question_answers") val questionAnswersList: ArrayList<QuestionAnswersData?>? = arrayListOf()
){
    override fun toString(): String {
        return "QuestionAndAnserMainModel(entityId=$entityId, sku=$sku, questionAnswersList=$questionAnswersList)"
    }
}
