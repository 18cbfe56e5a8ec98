/*
 * Clickable span on the user agreement link in the consent dialog; it opens the config's
 * serviceUrl in WebViewActivity under the user-agreement title.
 */
package com.ralnorix.gameplay.ui.page.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.data.model.bean.AppConfigBean

internal class UserAgreementClickSpan(private val activity: FlashActivity, private val bean: AppConfigBean) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(activity, activity.getString(R.string.intimate_user), bean.serviceUrl!!)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling, which is then recoloured and
        // de-underlined.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.main_color)
        ds.isUnderlineText = false
    }
}
