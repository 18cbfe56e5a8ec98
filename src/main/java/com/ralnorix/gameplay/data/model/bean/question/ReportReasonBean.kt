package com.ralnorix.gameplay.data.model.bean.question

import com.google.gson.annotations.SerializedName

/**
 * A reason the user can report for. check is set on the client only.
 */
data class ReportReasonBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @Transient
    var check: Boolean? = null
)
