/*
 * Response type for the report submission, whose payload is parsed as untyped data.
 */
package com.ralnorix.gameplay.ui.page.mine

import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.hjq.http.model.ResponseClass

internal class ReportSubmitResponse : ResponseClass<ApiResponse<Any?>>()
