package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A deep link as UMLink hands it over: the path (e.g. "/game_detail") and its query parameters.
 */
data class WebDataBean(
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("open_params")
    var openParams: HashMap<String, String>? = null
)
