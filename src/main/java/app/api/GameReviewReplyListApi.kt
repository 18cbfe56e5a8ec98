/*
 * Request for one page of the replies under a game review: EasyHttp sends page, page_size,
 * review_id and order under the renamed keys to the fixed path below.
 */
package app.api

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

/**
 * 游戏点评回复列表
 */
class GameReviewReplyListApi(
    @HttpRename("page")
    var page: Int,
    @HttpRename("page_size")
    var pageSize: Int,
    @HttpRename("review_id")
    var reviewId: Int,
    @HttpRename("order")
    var order: Int,

) :IRequestApi {
    /**
     * Same paging and order keys as NewsReviewListApi, keyed by review_id instead of news_id.
     */
    override fun getApi(): String {
        return "/user/game/review/list"
    }
}
