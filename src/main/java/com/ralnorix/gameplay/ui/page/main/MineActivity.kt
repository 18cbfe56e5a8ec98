/*
 * Profile screen for the logged-in user, showing the avatar, nickname and id from the shared app
 * view model's userInfo, with two tabs in a ViewPager2 tied to a tab indicator. initView paints
 * the current userInfo value once, and createObserver keeps those views in step with later
 * changes. The title bar closes the screen or opens settings, and other controls open the profile
 * editor and the game collection. onResume finishes the activity whenever the stored login state
 * says the user is logged out.
 */
package com.ralnorix.gameplay.ui.page.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import provider.AppViewModelProvider
import app.image.AppStorage
import app.image.ImageLoader
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.bindViewPager2
import com.ralnorix.gameplay.databinding.FragmentMineBinding
import com.ralnorix.gameplay.ui.page.mine.MineInfoEditActivity
import com.ralnorix.gameplay.ui.page.mine.MyCommentFragment
import com.ralnorix.gameplay.ui.page.mine.MyGameCollectionActivity
import com.ralnorix.gameplay.ui.page.mine.MyGonglvFragment
import com.ralnorix.gameplay.ui.page.mine.SettingActivity
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MineActivity : BaseActivity<BaseViewModel, FragmentMineBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        //个人信息展示
        ImageLoader.loadCircle(this, AppViewModelProvider.appViewModel().userInfo.value?.headimg, mViewBind.headImg)
        mViewBind.userName.text = AppViewModelProvider.appViewModel().userInfo.value?.nickname
        // With no userInfo yet this shows "UID:null", because string concatenation turns the null
        // id into that text.
        mViewBind.userId.text = "UID:" + AppViewModelProvider.appViewModel().userInfo.value?.id

        //tab
        val tabTitles = mutableListOf("评价","收藏")
        // Position 0, the first title in tabTitles, gets MyCommentFragment and every other
        // position gets MyGonglvFragment, so the list size and this branch must agree.
        mViewBind.viewPager.adapter = object : FragmentStateAdapter(this@MineActivity) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    MyCommentFragment()
                } else
                    MyGonglvFragment()
            }
        }
        mViewBind.magicIndicator.bindViewPager2(
            viewPager = mViewBind.viewPager,
            titles = tabTitles,
            textSize = 16F,
            selectTextSize = 14F,
            normalColorId = R.color.black,
            selectColorId = R.color.text_9,
            lineWidth = 18F,
        )

        onViewClick()

    }

    private fun onViewClick(){
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                SettingActivity.start(this@MineActivity)
            }
        })
        //编辑信息
        mViewBind.tvEdit.setOnClickListener {
            MineInfoEditActivity.start(this)
        }
        //游戏库
        mViewBind.llMygame.setOnClickListener {
            MyGameCollectionActivity.start(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is checked on each resume, so if the login state is cleared while another screen is
        // on top, this one closes when it comes back.
        if (!AppStorage.isLogin()) {
            finish()
        }
    }

    override fun createObserver() {
        // Any later change to userInfo repaints the name, id and avatar. A null value blanks the
        // name and makes the id read "UID:null".
        AppViewModelProvider.appViewModel().userInfo.observe(this) {
            mViewBind.userName.text = it?.nickname
            mViewBind.userId.text = "UID:" + it?.id
            // The avatar is reloaded with the overload that takes a number and the white colour,
            // unlike the plainer call in initView.
            ImageLoader.loadCircle(this@MineActivity, AppViewModelProvider.appViewModel().userInfo.value?.headimg, mViewBind.headImg, 1, ContextCompat.getColor(this, R.color.white))
        }
    }

    override fun initData() {}

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MineActivity::class.java)
            context.startActivity(intent)
        }
    }

}
