/*
 * Gson maps the server's nested list object onto GameList, whose data holds this page's
 * SimpleGameBean entries.
 */
package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of games of a category; the games sit in list.data.
 */
data class GameClassifyListBean(
    @SerializedName("list")
    var list: GameList? = null
) {
    data class GameList(
        @SerializedName("data")
        var data: List<SimpleGameBean>? = null
    )
}
