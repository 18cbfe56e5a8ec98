/*
 * Runs the search screen: a text box with clear and cancel controls sends the trimmed query to
 * RequestSearchViewModel, and a ViewPager2 with an indicator holds the game and news result pages.
 * The view model comes from viewModels(), so it is the same instance the result fragments get
 * through activityViewModels(). The activity only reacts to loadServiceStatus, switching the
 * LoadSir state over contentLayout, while the fragments handle the result data.
 */
package com.ralnorix.gameplay.ui.page.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.app.ext.bindViewPager2
import com.ralnorix.gameplay.app.ext.init
import com.ralnorix.gameplay.app.ext.showError
import com.ralnorix.gameplay.app.ext.showLoading
import com.ralnorix.gameplay.databinding.ActivitySearchBinding
import com.ralnorix.gameplay.viewmodel.request.RequestSearchViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import v1.EmptyCallback
import v1.ErrorCallback
import v1.LoadingCallback
import v1.TimeoutCallback

/**
 * 搜索界面
 */
class SearchActivity : BaseActivity<BaseViewModel, ActivitySearchBinding>() {

    companion object SearchLauncher {
        /**
         * 跳转到搜索界面
         */
        fun start(context: Context) {
            // Starts the activity with an explicit intent and no extras, so the query is always
            // typed on the screen.
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    /**
     * 加载服务，处理加载状态
     */
    private lateinit var loadService: LoadService<Any>

    private val searchViewModel: RequestSearchViewModel by viewModels()

    /**
     * 发起搜索
     */
    private fun goSearch() {
        // Whitespace-only input reaches search as an empty string; the outcome comes back through
        // loadServiceStatus and gameData.
        searchViewModel.search(mViewBind.searchEdit.text.toString().trim())
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Content starts in the loading state because LoadingCallback is the default; the other
        // callbacks supply the error, empty and timeout pages.
        loadService =
            LoadSir.Builder().addCallback(ErrorCallback()).addCallback(EmptyCallback())
                .addCallback(TimeoutCallback()).addCallback(LoadingCallback())
                .setDefaultCallback(LoadingCallback::class.java).build()
                .register(mViewBind.contentLayout) {
                    // This reload listener runs only when the user retries from a callback page,
                    // after loadService has been assigned, so referring to it here is valid.
                    loadService.showLoading()
                    goSearch()
                }

        mViewBind.cancelButton.setOnClickListener {
            finish()
        }
        mViewBind.searchEdit.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch()
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs after the search starts.
                false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear icon shows only while the box holds text; clearing through
                    // cancelImg fires this again and hides it.
                    if (s.isNullOrEmpty()) {
                        mViewBind.cancelImg.visibility = View.GONE
                    } else {
                        mViewBind.cancelImg.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        mViewBind.cancelImg.setOnClickListener {
            mViewBind.searchEdit.setText("")
        }
        mViewBind.searchBtn.setOnClickListener {
            goSearch()
        }

        // Titles pair with fragments by index, so the first tab label belongs to
        // SearchGameFragment.
        val titles = arrayListOf("游戏", "攻略")
        val fragments = arrayListOf<Fragment>(SearchGameFragment(), SearchNewsFragment())
        mViewBind.viewPager.init(
            this, fragments, true
        )
        mViewBind.magicIndicator.bindViewPager2(
            viewPager = mViewBind.viewPager,
            titles = titles,
            lineWidth = 18F,
            textSize = 16F,
            normalColorId = R.color.text_3,
            selectColorId = R.color.text_9,
            selectTextSize = 16F
        )
    }

    override fun initData() {
    }

    override fun createObserver() {
        searchViewModel.apply {
            loadServiceStatus.observe(this@SearchActivity) {
                // true shows the content layout; false shows the error page, where a retry runs
                // goSearch again.
                if (it) {
                    loadService.showSuccess()
                } else {
                    loadService.showError()
                }
            }
        }
    }
}
