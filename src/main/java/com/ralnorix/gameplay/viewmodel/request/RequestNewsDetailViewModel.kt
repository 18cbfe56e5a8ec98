/*
 * Loads a news article's detail and its paged review list, and sends favorite, like and review
 * submit, edit and delete requests through the shared request helper. Results reach the UI through
 * the MutableResult fields, or, for favorite and like, through events on the app-wide event view
 * model that carry the id and the returned Int. Paging depends on pageNum, which getNewsReplyList
 * changes before each call and rolls back when a load-more fails. Submit, update and delete report
 * success only through an optional callback.
 */
package com.ralnorix.gameplay.viewmodel.request

import app.api.NewsDetailApi
import app.api.NewsFavoriteApi
import app.api.NewsReviewDeleteApi
import app.api.NewsReviewLikeApi
import app.api.NewsReviewListApi
import app.api.NewsReviewSubmitApi
import app.api.NewsReviewUpdateApi
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.data.model.bean.CommentReplyBean
import com.ralnorix.gameplay.data.model.bean.NewsDetailBean
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kunminx.architecture.domain.message.MutableResult
import dialog.ConfirmDialog
import event.NewsCollectionEvent
import event.NewsReplyZanEvent
import network.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import state.ListState
import provider.AppViewModelProvider

class RequestNewsDetailViewModel : BaseViewModel() {

    val newsDetail = MutableResult<NewsDetailBean.Detail>()
    val loadServiceStatus = MutableResult<Boolean>()
    // 评价
    val replyList = MutableResult<ListState<CommentReply>>()
    // 评价数量
    val count = MutableResult<Int>()

    /**
     * Page number of the last review-list request; it starts at 1.
     */
    var pageNum = 1
    fun getNewsReplyList(
        newsId: Int,
        order: Int,
        isRefresh: Boolean = true
    ) {
        // A refresh resets to page 1, and a load-more increments first, so after pages 1 and 2 the
        // next load-more asks for page 3.
        if (isRefresh) pageNum = 1 else pageNum++
        request({ EasyHttp.get(App.instance).api(NewsReviewListApi(newsId, order, pageNum, ListState.PAGE_SIZE)).execute(object : ResponseClass<ApiResponse<CommentReplyBean>>() {}) },
            {
                count.postValue(it.count)
                // The second flag is true when this response is for the first page.
                replyList.value = ListState(true, pageNum == 1, it.data as ArrayList<CommentReply>)
            },
            {
                // A failure still emits a ListState, with null data, so observers get a result for
                // every request.
                replyList.value = ListState(true, pageNum == 1, null)
                // Undoes the increment so a retried load-more asks for the same page again; a
                // failed refresh stays at 1.
                if (!isRefresh) pageNum--
            }
        )
    }

    fun getNewsDetail(newsId: Int) {
        request(
            { EasyHttp.get(App.instance).api(NewsDetailApi(newsId)).execute(object : ResponseClass<ApiResponse<NewsDetailBean>>() {}) },
            {
                newsDetail.value = it.detail
                // True after a successful detail load, false on failure.
                loadServiceStatus.value = true
            },
            { loadServiceStatus.value = false }
        )
    }

    fun addNewsFavorite(newsId: Int) {
        request(
            { EasyHttp.get(App.instance).api(NewsFavoriteApi(newsId)).execute(object : ResponseClass<ApiResponse<Int>>() {}) },
            { AppViewModelProvider.eventViewModel().newsCollectionEvent.postValue(NewsCollectionEvent(newsId,it)) }
        )
    }

    // 发表评价
    fun commitReply(newsId: Int, content: String, toUserId: Int? = null, toReviewId: Int? = null, success: (() -> Unit)? = null) {
        request(
            { EasyHttp.post(App.instance).api(NewsReviewSubmitApi(newsId, content, toUserId, toReviewId)).execute(object : ResponseClass<ApiResponse<Any?>>() {}) },
            { success?.invoke() }
        )
    }

    // 修改评论
    fun updateReply(replyId: Int, content: String, success: (() -> Unit)? = null) {
        request(
            { EasyHttp.post(App.instance).api(NewsReviewUpdateApi(replyId, content)).execute(object : ResponseClass<ApiResponse<Any?>>() {}) },
            { success?.invoke() }
        )
    }

    fun deleteReply(id: Int, success: (()->Unit)? = null) {
        // The delete request is sent from the dialog's callback, not directly by this method.
        ConfirmDialog.show(this, "删除评价", "确定要删除该条回复吗？", "取消", "确定",
            {
                request(
                    { EasyHttp.post(App.instance).api(NewsReviewDeleteApi(id)).execute(object : ResponseClass<ApiResponse<Any?>>() {}) },
                    {
                        ToastUtils.showShort("删除回复成功")
                        success?.invoke()
                    }
                )
            }
        )
    }

    fun newsZan(id: Int) {
        request(
            { EasyHttp.get(App.instance).api(NewsReviewLikeApi(id)).execute(object : ResponseClass<ApiResponse<Int>>() {}) },
            { AppViewModelProvider.eventViewModel().newsReplyZanEvent.postValue(NewsReplyZanEvent(id,it)) }
        )
    }

}
