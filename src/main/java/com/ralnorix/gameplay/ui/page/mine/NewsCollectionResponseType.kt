/*
 * Gives EasyHttp the ApiResponse<Any?> type for parsing the unfavorite reply.
 */
package com.ralnorix.gameplay.ui.page.mine

import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.hjq.http.model.ResponseClass

class NewsCollectionResponseType: ResponseClass<ApiResponse<Any?>>()
