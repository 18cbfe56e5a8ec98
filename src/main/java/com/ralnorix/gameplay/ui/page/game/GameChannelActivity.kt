/*
 * Shows one game category as three tabbed game lists. start puts the source type, title and an
 * optional id into the intent, and the lazy fields read them back. Each ViewPager2 page is a
 * GameChannelListFragment built from its tab position, and the indicator is bound to the same
 * pager and title list, so tabs and pages stay in step. The title bar's back button finishes the
 * activity.
 */
package com.ralnorix.gameplay.ui.page.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.bindViewPager2
import com.ralnorix.gameplay.data.model.enmus.GameClassifyType
import com.ralnorix.gameplay.databinding.ActivityGameChannelBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GameChannelActivity : BaseActivity<BaseViewModel, ActivityGameChannelBinding>() {

    private val typeName: String? by lazy {
        intent?.getStringExtra("name")
    }
    private val typeFrom: String? by lazy {
        intent?.getStringExtra("from")
    }
    /**
     * getIntExtra gives 0 when no "id" was put, which happens because start only adds it for a
     * non-null typeId.
     */
    private val typeId: Int? by lazy {
        intent?.getIntExtra("id", 0)
    }

    companion object {
        /**
         * With a null context the intent is built but nothing is started.
         */
        fun start(context: Context?, typeFrom: GameClassifyType, typeName: String, typeId: Int? = null) {
            val intent = Intent(context, GameChannelActivity::class.java)
            intent.putExtra("from", typeFrom.type)
            intent.putExtra("name", typeName)
            typeId?.let {
                intent.putExtra("id", it)
            }
            context?.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitle(typeName)
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })

        // The list size sets the page count and the same list labels the tabs, so its order
        // matches positions 0, 1 and 2.
        val list = ArrayList<String>()
        list.add("热门推荐")
        list.add("最新更新")
        list.add("最高评分")

        mViewBind.viewPager.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }
            // typeFrom!! relies on start always putting "from"; the position becomes the
            // fragment's index.
            override fun createFragment(position: Int): Fragment {
                // an id of 0 means no category id was passed
                return GameChannelListFragment.newInstance(typeFrom!!, position, typeId.takeIf { it != 0 })
            }
        })
        mViewBind.magicIndicator.bindViewPager2(mViewBind.viewPager, list, textSize = 16f, selectTextSize = 16f)
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
