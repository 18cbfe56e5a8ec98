/*
 * Tells the HTTP client to parse the reason-list reply as an ApiResponse holding a list of
 * ReportReasonBean.
 */
package com.ralnorix.gameplay.ui.page.mine

import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.question.ReportReasonBean
import com.hjq.http.model.ResponseClass

internal class ReportReasonResponse : ResponseClass<ApiResponse<ArrayList<ReportReasonBean>>>()
