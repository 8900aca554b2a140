/*
 * Gson model for a question-and-answer response: the entity id, the SKU and its
 * QuestionAnswersData entries, read under the snake_case keys.
 */
package com.app.pepperfry.vip.models.QNA

import com.google.gson.annotations.SerializedName

/**
 * questionAnswersList is null when the key is absent.
 */
data class QuestionAndAnswerMainModel(
    @SerializedName("entity_id") val entityId: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("question_answers") val questionAnswersList: ArrayList<QuestionAnswersData>? = arrayListOf()
){
    /**
     * The label printed here differs from the class name.
     */
    override fun toString(): String {
        return "QuestionAndAnserMainModel(entityId=$entityId, sku=$sku, questionAnswersList=$questionAnswersList)"
    }
}
