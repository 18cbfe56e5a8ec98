/*
 * Shows the user's likes and replies as two pages of a ViewPager2, with a magic indicator above
 * them and one red dot per tab. setMessageRed drives the dots from the app-wide user info. It is
 * called once in initView with the current value and again each time that LiveData changes. The
 * title bar's left button closes the screen.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.bindViewPager2
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.data.model.bean.UserInfoBean
import com.ralnorix.gameplay.databinding.ActivityMessageBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider

/**
 * My messages: the likes (MyLikeFragment) and the replies (MyReplyFragment) other users gave my
 * reviews, one tab each. Each tab's red dot shows while it has unread messages.
 */
class MessageActivity : BaseActivity<BaseViewModel, ActivityMessageBinding>() {

    companion object {
        /**
         * No extras are passed, because everything the screen shows comes from its own pages and
         * the app-wide view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        // The titles must stay in the order of the pages.
        mViewBind.viewPager.init(this, listOf(MyLikeFragment(), MyReplyFragment()))
        // A selected tab grows from 14 to 16 and switches from black to text_9, with an 18-wide
        // line under it.
        mViewBind.magicIndicator.bindViewPager2(
            mViewBind.viewPager,
            listOf("点赞", "回复"),
            textSize = 14f,
            selectTextSize = 16f,
            normalColorId = R.color.black,
            selectColorId = R.color.text_9,
            lineWidth = 18f
        )
        // Reads the current value directly, so the dots are right as soon as the view is built; a
        // null value (no user info yet) hides both dots.
        setMessageRed(AppViewModelProvider.appViewModel().userInfo.value)
    }

    /**
     * A null userInfo or a null count counts as 0 and hides that dot, while any other count shows
     * it (for example msgLike 3 shows titleMsgRed1); titleMsgRed1 follows msgLike and titleMsgRed2
     * follows msgReply.
     */
    private fun setMessageRed(userInfo: UserInfoBean?) {
        mViewBind.titleMsgRed1.root.visibility =
            if ((userInfo?.msgLike ?: 0) == 0) View.GONE else View.VISIBLE
        mViewBind.titleMsgRed2.root.visibility =
            if ((userInfo?.msgReply ?: 0) == 0) View.GONE else View.VISIBLE
    }

    override fun createObserver() {
        // Opening a tab clears its unread count and reloads the user info, which lands here.
        AppViewModelProvider.appViewModel().userInfo.observe(this) {
            setMessageRed(it)
        }
    }

    override fun initData() {
    }
}
