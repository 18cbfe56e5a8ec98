/*
 * Top bar and news tabs of the main page: a two-page ViewPager2 of NewsListFragment bound to a tab
 * indicator, plus search, message and profile buttons. The message and profile buttons send
 * logged-out users to login through the app view model, and otherwise open MessageActivity or
 * MineActivity. A red dot on the message button follows userInfo.msgAll. It is set once from the
 * current value in initView and again by the observer in createObserver. A guide popup is offered
 * at the end of initView until the stored flag marks it shown.
 */
package com.ralnorix.gameplay.ui.page.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import provider.AppViewModelProvider
import app.image.AppStorage
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseFragment
import com.ralnorix.gameplay.app.ext.bindViewPager2
import com.ralnorix.gameplay.data.model.bean.UserInfoBean
import com.ralnorix.gameplay.databinding.FragmentNewsNewBinding
import com.ralnorix.gameplay.ui.page.mine.MessageActivity
import com.ralnorix.gameplay.ui.page.search.SearchActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import popup.GuidePopup

class NewsFragmentNew : BaseFragment<BaseViewModel, FragmentNewsNewBinding>() {

    private fun initViewPager() {
        // There are always two pages. Their order must match the title list passed to
        // bindViewPager2 below.
        mViewBind.viewPager.adapter = object : FragmentStateAdapter(this@NewsFragmentNew) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    NewsListFragment.newInstance(isHot = true)
                } else {
                    NewsListFragment.newInstance(true)
                }
            }
        }
        mViewBind.magicIndicator.bindViewPager2(
            viewPager = mViewBind.viewPager,
            titles = mutableListOf("热门", "关注"),
            textSize = 24F,
            selectTextSize = 20F,
            normalColorId = R.color.black,
            selectColorId = R.color.text_9,
            lineWidth = 0F,
        )
    }

    private fun recommendedGuide() {
        // The guide appears each time the view is built until the stored flag says it was shown.
        // GuidePopup sets that flag when it is shown.
        if (!AppStorage.isStrategyGuideShown()) {
            val guidePopup = GuidePopup(requireContext())
            guidePopup.setGuideType(1)
            guidePopup.show()
        }
    }

    private fun setMessageRed(userInfo: UserInfoBean) {
        // A null msgAll counts as 0, so the dot hides; any non-zero count, negative included,
        // shows it.
        val msgAll = userInfo.msgAll ?: 0
        if (msgAll == 0) {
            mViewBind.titleMessageRed.root.visibility = View.GONE
        } else {
            mViewBind.titleMessageRed.root.visibility = View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val userInfo = AppViewModelProvider.appViewModel().userInfo.value
        // With no user info yet, the dot keeps its layout visibility until the observer delivers a
        // value.
        userInfo?.let {
            setMessageRed(it)
        }
        initViewPager()
        // Search opens without a login check, unlike the two buttons below.
        mViewBind.titleSearch.setOnClickListener {
            SearchActivity.start(requireContext())
        }
        mViewBind.titleMessage.setOnClickListener {
            if (!AppStorage.isLogin()) {
                AppViewModelProvider.appViewModel().goLogin()
            } else {
                MessageActivity.start(requireContext())
            }
        }
        mViewBind.titleMine.setOnClickListener {
            if (!AppStorage.isLogin()) {
                AppViewModelProvider.appViewModel().goLogin()
            } else {
                MineActivity.start(requireContext())
            }
        }
        recommendedGuide()
    }

    override fun createObserver() {
        AppViewModelProvider.appViewModel().userInfo.observe(this) {
            // Null values are ignored, so the dot keeps its last state after userInfo is cleared.
            it?.let {
                setMessageRed(it)
            }
        }
    }

    override fun initData() {

    }


}
