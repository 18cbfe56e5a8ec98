package com.ralnorix.gameplay.data.model.bean

/**
 * One row of a settings-style list. rightTextColor is a colour resource id.
 */
data class BaseLayoutItemBean(
    var leftIcon: Int?,
    var leftText: String?,
    var showLine: Boolean,
    var showBoldLine: Boolean,
    var rightHeadImg: String? = null,
    var rightText: String? = null,
    var rightTextColor: Int? = null,
    var rightTips: String? = null
)
