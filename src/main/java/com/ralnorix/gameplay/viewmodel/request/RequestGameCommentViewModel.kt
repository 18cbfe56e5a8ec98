/*
 * Loads paged review, reply, like and own-review lists through EasyHttp calls wrapped in request,
 * and publishes each page as a ListState on its own MutableResult. It also sends create, edit,
 * delete and like calls, whose results go back through optional callbacks or app-wide events. All
 * four list loaders read and write the single pageNum counter: they bump it before a load-more and
 * step it back when that load fails. count holds the total reported by the last comment or reply
 * list response.
 */
package com.ralnorix.gameplay.viewmodel.request

import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.CommentReply
import com.ralnorix.gameplay.data.model.bean.CommentReplyBean
import com.ralnorix.gameplay.data.model.bean.GameCommentBean
import com.ralnorix.gameplay.data.model.bean.question.MyLikeBean
import com.ralnorix.gameplay.data.model.bean.question.MyReviewBean
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider
import dialog.ConfirmDialog
import app.api.CommentListApi
import app.api.GameReviewApi
import app.api.GameReviewContentUpdateApi
import app.api.GameReviewDeleteApi
import app.api.GameReviewReplyDeleteApi
import app.api.GameReviewLikeApi
import app.api.GameReviewListApi
import app.api.GameReviewReplyListApi
import app.api.GameReviewSubmitApi
import app.api.GameReviewUpdateApi
import app.api.LikeListApi
import app.api.MyReviewDetailApi
import app.api.ReviewListApi
import app.api.UserReviewListApi
import network.request
import event.ZanEvent
import state.ListState

class RequestGameCommentViewModel : BaseViewModel() {
    /**
     * Starts at 0 so observers read a number before any list has loaded.
     */
    val count = MutableResult<Int>().also {
        it.value = 0
    }

    val commentList = MutableResult<ListState<GameCommentBean.GameCommentData>>()
    val replyList = MutableResult<ListState<CommentReply>>()
    /**
     * Shared page cursor for every list loader in this class; a refresh resets it to 1.
     */
    var pageNum = 1
    val myReviewList = MutableResult<ListState<MyReviewBean.Data>>()
    val myLikeList = MutableResult<ListState<MyLikeBean.Data>>()
    fun getGameCommentList(
        gameId: Int? = null,
        order: Int? = null,
        isRefresh: Boolean = true,
        isMine: Boolean = false
    ) {
        // Refresh goes to page 1; load-more pre-increments, e.g. from 3 to 4, and the request
        // below uses that new value.
        pageNum = if (isRefresh) 1 else ++pageNum
        request({
            // isMine chooses the current user's review list, whose request takes neither gameId
            // nor order.
            if (isMine) EasyHttp.get(App.instance).api(ReviewListApi(pageNum, ListState.PAGE_SIZE))
                .execute(object : ResponseClass<ApiResponse<GameCommentBean>>() {})
            else EasyHttp.get(App.instance).api(GameReviewListApi(pageNum, ListState.PAGE_SIZE, gameId, order))
                .execute(object : ResponseClass<ApiResponse<GameCommentBean>>() {})
        }, {
            // The second argument is true only when pageNum is 1, which lets observers tell a
            // first page from an appended one.
            commentList.value = ListState(true, pageNum == 1, it.data)
            // A missing count becomes 0 rather than leaving the previous total in place.
            this.count.value = it.count ?: 0
        }, {
            commentList.value = ListState(false, pageNum == 1, null)
            // The failed page is asked for again by the next load-more.
            if (!isRefresh) pageNum--
        })
    }

    fun getGameReplyList(
        id: Int? = null,
        order: Int? = null,
        isRefresh: Boolean = true,
        isMine: Boolean = false
    ) {
        // Same page rule as the comment list: refresh to 1, otherwise add one before requesting.
        pageNum = if (isRefresh) 1 else ++pageNum
        request({
            // When isMine is false, id and order must both be non-null, since they are forced with
            // !! when the request is built.
            if (isMine) EasyHttp.get(App.instance).api(CommentListApi(pageNum, ListState.PAGE_SIZE))
                .execute(object : ResponseClass<ApiResponse<CommentReplyBean>>() {})
            else EasyHttp.get(App.instance)
                .api(GameReviewReplyListApi(pageNum, ListState.PAGE_SIZE, id!!, order!!))
                .execute(object : ResponseClass<ApiResponse<CommentReplyBean>>() {})
        }, {
            // count is posted rather than set, so it reaches observers asynchronously, while
            // replyList is set directly.
            count.postValue(it.count)
            replyList.value = ListState(true, pageNum == 1, it.data)
        }, {
            replyList.value = ListState(false, pageNum == 1, null)
            // Undoes the increment from the start of this call, e.g. a failed page 4 leaves
            // pageNum at 3.
            if (!isRefresh) pageNum--
        })
    }

    /**
     * Loads the user's liked items page by page, with the same shared pageNum steps as the other
     * list loaders.
     */
    fun getMyLikeList(isRefresh: Boolean = true) {
        pageNum = if (isRefresh) 1 else ++pageNum
        request({
            EasyHttp.get(App.instance).api(LikeListApi(pageNum, ListState.PAGE_SIZE))
                .execute(object : ResponseClass<ApiResponse<MyLikeBean>>() {})
        }, {
            myLikeList.value = ListState(true, pageNum == 1, it.data)
        }, {
            myLikeList.value = ListState(false, pageNum == 1, null)
            if (!isRefresh) pageNum--
        })
    }

    /**
     * Loads the user's own reviews page by page; a refresh here also resets the pageNum used by
     * the other lists.
     */
    fun getMyReviewList(isRefresh: Boolean = true) {
        pageNum = if (isRefresh) 1 else ++pageNum
        request({
            EasyHttp.get(App.instance).api(UserReviewListApi(pageNum, ListState.PAGE_SIZE))
                .execute(object : ResponseClass<ApiResponse<MyReviewBean>>() {})
        }, {
            myReviewList.value = ListState(true, pageNum == 1, it.data)
        }, {
            myReviewList.value = ListState(false, pageNum == 1, null)
            if (!isRefresh) pageNum--
        })
    }

    /**
     * Posts a new review with a score for gameId under a loading dialog; success runs only from
     * request's success callback.
     */
    fun commentCommit(gameId: Int, score: Int, content: String, success: (() -> Unit)? = null) {
        request({
            EasyHttp.post(App.instance).api(GameReviewApi(gameId, score, content))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
            success?.invoke()
        }, isShowDialog = true, loadingMessage = "发表中...")
    }

    /**
     * Same as commentCommit but edits the review with the given id.
     */
    fun commentUpdate(id: Int, score: Int, content: String, success: (() -> Unit)? = null) {
        request({
            EasyHttp.post(App.instance).api(GameReviewUpdateApi(id, score, content))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
            success?.invoke()
        }, isShowDialog = true, loadingMessage = "发表中...")
    }

    fun deleteComment(id: Int, success: (() -> Unit)? = null) {
        // The delete request is built inside the confirm lambda, so no call is sent unless the
        // dialog invokes it.
        ConfirmDialog.show(this, "删除评价", "确定要删除该条评价吗？", "取消", "确定", {
            request({
                EasyHttp.post(App.instance).api(GameReviewDeleteApi(id))
                    .execute(object : ResponseClass<ApiResponse<Any?>>() {})
            }, {
                ToastUtils.showShort("删除评价成功")
                success?.invoke()
            })
        })
    }

    fun deleteReply(id: Int, success: (() -> Unit)? = null) {
        // Same confirm-then-request flow as deleteComment, aimed at a reply.
        ConfirmDialog.show(this, "删除回复", "确定要删除该条回复吗？", "取消", "确定", {
            request({
                EasyHttp.post(App.instance).api(GameReviewReplyDeleteApi(id))
                    .execute(object : ResponseClass<ApiResponse<Any?>>() {})
            }, {
                ToastUtils.showShort("删除回复成功")
                success?.invoke()
            })
        })
    }


    /**
     * Sends a like for id with a GET call; the Int in the response is forwarded together with id
     * in a ZanEvent.
     */
    fun gameCommentZan(id: Int, isComment: Boolean = true) {
        request({
            EasyHttp.get(App.instance).api(GameReviewLikeApi(id))
                .execute(object : ResponseClass<ApiResponse<Int>>() {})
        }, {
            // isComment picks the comment or reply event stream on the app-wide event view model,
            // so observers of that stream receive the update.
            if (isComment) AppViewModelProvider.eventViewModel().gameCommentZanEvent.postValue(ZanEvent(id, it))
            else AppViewModelProvider.eventViewModel().gameReplyZanEvent.postValue(ZanEvent(id, it))
        })
    }

    /**
     * Fetches the current user's single review for gameId and hands it to success; nothing is
     * published to the list results.
     */
    fun getMyCommentList(gameId: Int, success: ((GameCommentBean.GameCommentData) -> Unit)? = null) {
        request({
            EasyHttp.get(App.instance).api(MyReviewDetailApi(gameId))
                .execute(object : ResponseClass<ApiResponse<GameCommentBean.GameCommentData>>() {})
        }, {
            success?.invoke(it)
        })
    }

    /**
     * toUserId may be null and is passed through as is to GameReviewSubmitApi.
     */
    fun replyCommit(id: Int, toUserId: Int?, content: String, success: (() -> Unit)? = null) {
        request({
            EasyHttp.post(App.instance).api(GameReviewSubmitApi(id, content, toUserId))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
            success?.invoke()
        }, isShowDialog = true, loadingMessage = "发表中...")
    }


    /**
     * Edits only the content of the item with the given id, under the same loading dialog as the
     * other submit calls.
     */
    fun replyUpdate(id: Int, content: String, success: (() -> Unit)? = null) {
        request({
            EasyHttp.post(App.instance).api(GameReviewContentUpdateApi(id, content))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})
        }, {
            success?.invoke()
        }, isShowDialog = true, loadingMessage = "发表中...")
    }

}
