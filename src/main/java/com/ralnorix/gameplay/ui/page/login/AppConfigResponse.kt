/*
 * Concrete EasyHttp response type that FlashActivity's config request is parsed into.
 */
package com.ralnorix.gameplay.ui.page.login

import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.AppConfigBean
import com.hjq.http.model.ResponseClass

class AppConfigResponse : ResponseClass<ApiResponse<AppConfigBean>>()
