/*
 * Gives EasyHttp's execute a concrete type for parsing a question-list reply as an ApiResponse of
 * QuestionBean.
 */
package com.ralnorix.gameplay.viewmodel.request.mine

import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.question.QuestionBean
import com.hjq.http.model.ResponseClass

class QuestionListResponse : ResponseClass<ApiResponse<QuestionBean>>()
