/*
 * Gson reads the favourite flag straight into the private like field through its SerializedName,
 * so renaming the property does not change the JSON key.
 */
package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A news article in a list. The favourite flag (key is_like, 1 = favourited) is read and written
 * through is_like() and set_like().
 */
data class SimpleNewsBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("cover")
    var cover: String? = null,
    @SerializedName("images")
    var images: List<String>? = null,
    @SerializedName("pv")
    var pv: Int? = null,
    @SerializedName("reply")
    var reply: Int? = null,
    @SerializedName("fav")
    var fav: Int? = null,
    @SerializedName("is_like")
    private var like: Int? = null
) {
    /**
     * Returns null when the response had no is_like key.
     */
    fun is_like(): Int? = like

    /**
     * Mutates this instance in place; no request is made here.
     */
    fun set_like(like: Int) {
        this.like = like
    }
}
