/*
 * Hosts the user's game collection as two swipeable tabs, followed games and downloaded games. A
 * ViewPager2 creates each page fragment, and the magic indicator is bound to the same pager and
 * the same title list, so the tab titles and the pages stay in step. The title bar's left button
 * closes the activity.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.bindViewPager2
import com.ralnorix.gameplay.databinding.ActivityMyGameCollectionBinding
import com.hjq.bar.TitleBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.hjq.bar.OnTitleBarListener

class MyGameCollectionActivity :
    BaseActivity<BaseViewModel, ActivityMyGameCollectionBinding>() {

    companion object {
        /**
         * Starts the activity with a plain intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGameCollectionActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        val tabs = arrayListOf<String>().apply {
            add("关注的游戏")
            add("已下载")
        }
        // Page count comes from tabs.size, but only position 0 is special: a third title would get
        // another MyGameDownloadFragment.
        mViewBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    MyGameFragment()
                } else {
                    MyGameDownloadFragment()
                }
            }

            override fun getItemCount(): Int {
                return tabs.size
            }
        }

        // Selected tabs use text_9 at 16sp; the others use black at 14sp, with an 18-wide
        // indicator line.
        mViewBind.magicIndicator.bindViewPager2(
            mViewBind.viewPager,
            tabs,
            selectTextSize = 16f,
            textSize = 14f,
            normalColorId = R.color.black,
            selectColorId = R.color.text_9,
            lineWidth = 18f
        )
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
