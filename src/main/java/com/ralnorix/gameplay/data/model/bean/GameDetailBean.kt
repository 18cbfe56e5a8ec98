package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Everything the game detail screen shows about one game.
 */
data class GameDetailBean(
    @SerializedName("game")
    var game: Game? = null
) {
    /**
     * profile and latestUpdates are HTML. needNetwork and androidOpen are 1 for yes.
     */
    data class Game(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("cover")
        var cover: String? = null,
        @SerializedName("logo")
        var logo: String? = null,
        @SerializedName("introduction")
        var introduction: String? = null,
        @SerializedName("down_count")
        var downCount: Int? = null,
        @SerializedName("score")
        var score: Float? = null,
        @SerializedName("score_str")
        var scoreStr: String? = null,
        @SerializedName("tag_ids")
        var tagIds: String? = null,
        @SerializedName("tag_list")
        var tagList: List<SimpleGameBean.Tag>? = null,
        @SerializedName("tag_names")
        var tagNames: String? = null,
        @SerializedName("android_url")
        var androidUrl: String? = null,
        @SerializedName("android_package")
        var androidPackage: String? = null,
        @SerializedName("android_open")
        var androidOpen: Int? = null,
        @SerializedName("review_count")
        var reviewCount: Int? = null,
        @SerializedName("share_url")
        var shareUrl: String? = null,
        @SerializedName("profile")
        var profile: String? = null,
        @SerializedName("latest_updates")
        var latestUpdates: String? = null,
        @SerializedName("android_version")
        var androidVersion: String? = null,
        @SerializedName("need_network")
        var needNetwork: Int? = null,
        @SerializedName("update_time")
        var updateTime: String? = null,
        @SerializedName("android_size")
        var androidSize: String? = null,
        @SerializedName("provider_info")
        var providerInfo: Company? = null,
        @SerializedName("developer_info")
        var developerInfo: Company? = null,
        @SerializedName("publish_info")
        var publishInfo: Company? = null,
        @SerializedName("banner")
        var banner: List<Banner>? = null
    ) {
        /**
         * Provider, developer or publisher of the game.
         */
        data class Company(
            @SerializedName("name")
            var name: String? = null
        )

        /**
         * A screenshot (bannerType 1) or a video (any other type, url is the stream, img its
         * thumbnail).
         */
        data class Banner(
            @SerializedName("height")
            var height: Int? = null,
            @SerializedName("width")
            var width: Int? = null,
            @SerializedName("img")
            var img: String? = null,
            @SerializedName("banner_type")
            var bannerType: Int? = null,
            @SerializedName("url")
            var url: String? = null
        )
    }
}
