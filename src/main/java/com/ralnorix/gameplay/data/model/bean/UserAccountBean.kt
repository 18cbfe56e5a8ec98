/*
 * Gson maps phone, weixin and qq independently, so each may be null when the server omits it,
 * which is separate from an unbound id of 0.
 */
package com.ralnorix.gameplay.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Accounts bound to the user. An id of 0 means that kind of account is not bound.
 */
data class UserAccountBean(
    @SerializedName("phone")
    var phone: Phone? = null,
    @SerializedName("weixin")
    var weixin: Account? = null,
    @SerializedName("qq")
    var qq: Account? = null
) {
    data class Phone(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("account")
        var account: String? = null
    )

    /**
     * Shared by the weixin and qq bindings.
     */
    data class Account(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("nickname")
        var nickname: String? = null
    )
}
