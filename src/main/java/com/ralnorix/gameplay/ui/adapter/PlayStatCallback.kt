/*
 * Handles VideoCallback's VideoPlayApi request, passing null to HttpCallback and overriding
 * nothing.
 */
package com.ralnorix.gameplay.ui.adapter

import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.hjq.http.listener.HttpCallback

class PlayStatCallback : HttpCallback<ApiResponse<Any>>(null) {}
