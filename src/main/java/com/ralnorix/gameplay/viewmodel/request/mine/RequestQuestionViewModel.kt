/*
 * Fetches the user's question list one page at a time with EasyHttp and publishes every outcome
 * through questionList as a ListState, with null data when the request fails.
 */
package com.ralnorix.gameplay.viewmodel.request.mine

import app.api.QuestionListApi
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.data.model.bean.question.QuestionBean
import com.hjq.http.EasyHttp
import com.kunminx.architecture.domain.message.MutableResult
import network.requestNoCheck
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import state.ListState

class RequestQuestionViewModel : BaseViewModel() {
    val questionList = MutableResult<ListState<QuestionBean.Data>>()
    /**
     * Page of the request in flight: a refresh resets it to 1, and a load-more adds one before
     * asking.
     */
    var pageNum = 1

    fun getUserQuestionList(refresh: Boolean = true) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        requestNoCheck({
            EasyHttp.get(App.instance).api(QuestionListApi(pageNum, ListState.PAGE_SIZE)).execute(QuestionListResponse())
        }, {
            // The second argument is true only for page 1, so a refresh result can be told apart
            // from a load-more result.
            questionList.value = ListState(true, pageNum == 1, it.data.data)
        }, {
            questionList.value = ListState(true, pageNum == 1, null)
            // The failed page is asked for again by the next load-more.
            if (!refresh) pageNum--
        })
    }
}
