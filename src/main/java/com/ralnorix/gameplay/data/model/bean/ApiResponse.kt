/*
 * Wraps a server reply's code, message and data for BaseResponse, and counts a reply as a success
 * only when code equals 1.
 */
package com.ralnorix.gameplay.data.model.bean

import network.BaseResponse

data class ApiResponse<out T>(val code:Int, val msg:String, val data: T) : BaseResponse<T>() {
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return  msg
    }

    override fun isSuccess(): Boolean {
        return code == 1
    }
}
