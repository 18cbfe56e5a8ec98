/*
 * Gson fills one page of questions; each Data entry carries a question's id, text and creation
 * time, all nullable.
 */
package com.ralnorix.gameplay.data.model.bean.question

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's questions.
 */
data class QuestionBean(
    @SerializedName("data")
    var data: List<Data>? = null
) {
    data class Data(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null
    )
}
