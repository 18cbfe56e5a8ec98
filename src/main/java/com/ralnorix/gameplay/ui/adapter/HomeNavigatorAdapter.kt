/*
 * Feeds MagicIndicator's CommonNavigator with one title view per string in titleList and a rounded
 * line indicator under the current page. Every styling argument is optional and falls back to a
 * default in getTitleView or getIndicator, such as 18F text, normal style, text_6 and main_color
 * colors, and a 36dp line. Titles are MyColorTransitionPagerTitleView instances that blend their
 * color while the pager scrolls and switch size and typeface only when a page is selected or
 * deselected. A click reports the view and its index to callback, and the caller does the actual
 * page switch.
 */
package com.ralnorix.gameplay.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.ralnorix.gameplay.R
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import html.fromHtml

class HomeNavigatorAdapter(
    val titleList: List<String>,
    val selFontSize: Float?,
    val unSelFontSize: Float?,
    val selFontColor: Int?,
    val unSelFontColor: Int?,
    val selFontStyle: Int? = null,
    val unSelFontStyle: Int? = null,
    val lineWidth: Float? = null,
    val lineColor: Int? = null,
    val padding: Int? = null,
    val callback: (View, Int) -> Unit
) : CommonNavigatorAdapter() {
    /**
     * The navigator builds one title for each index from 0 up to this size, so titleList must
     * cover every index it is asked for.
     */
    override fun getCount(): Int {
        return titleList.size
    }

    /**
     * setSizes and setStyles are called before the view is returned, because its onSelected and
     * onDeselected force-unwrap the fields those setters fill.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = MyColorTransitionPagerTitleView(context).apply {
            //设置padding
            padding?.let { setPadding(it,0,it,0) }
            setSizes(selFontSize ?: 18F, unSelFontSize ?: 18F)
            setStyles(selFontStyle ?: Typeface.NORMAL, unSelFontStyle ?: Typeface.NORMAL)
            // The font color arguments are color resource IDs resolved here, not ARGB values. A
            // null unselected color falls back to text_6 and a null selected color falls back to
            // main_color.
            normalColor = ContextCompat.getColor(context, unSelFontColor ?: R.color.text_6)
            selectedColor = ContextCompat.getColor(context, selFontColor ?: R.color.main_color)
            text = fromHtml(titleList[index])
            // Every title starts at the unselected size and style, and the navigator's later
            // onSelected call applies the selected pair to the current page.
            textSize = unSelFontSize ?: 18F
            setTypeface(null, unSelFontStyle ?: Typeface.NORMAL)
            // index is captured per title, so callback receives the clicked view together with its
            // position in titleList.
            setOnClickListener {
                callback(it, index)
            }
        }
        return colorTransitionPagerTitleView
    }

    /**
     * MODE_EXACTLY makes lineWidth a fixed bar width instead of following the title width. Height
     * and corner radius are both 2dp, and lengths are converted to pixels through AutoSizeUtils.
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        //导航器指示器
        val linePagerIndicator =  LinePagerIndicator(context)
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY;
        linePagerIndicator.lineHeight = AutoSizeUtils.dp2px(context,2F).toFloat()
        linePagerIndicator.lineWidth = AutoSizeUtils.dp2px(context,lineWidth ?: 36F).toFloat()
        linePagerIndicator.roundRadius = AutoSizeUtils.dp2px(context,2F).toFloat()
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2F)
        // context is force-unwrapped here even though the parameter is nullable, and lineColor is
        // a color resource ID like the font colors.
        linePagerIndicator.setColors(ContextCompat.getColor(context!!, lineColor ?: R.color.main_color))
        return linePagerIndicator
    }

    /**
     * Keeps a selected and an unselected pair of size and style and swaps them when the selection
     * changes, while onEnter and onLeave blend between the inherited normal and selected colors.
     * All four fields stay null until setSizes and setStyles run.
     */
    class MyColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
        var selectedFontSize: Float? = null
        var unselectedFontSize: Float? = null
        var selectedFontStyle: Int? = null
        var unselectedFontStyle: Int? = null
        //取消选中时调用
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            textSize = unselectedFontSize!!
            setTypeface(null, unselectedFontStyle!!)
        }

        /**
         * As enterPercent goes from 0 to 1 the color moves from normal to selected, so at 0.5 it
         * sits halfway. Size and typeface are not blended here.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            //颜色渐变
            setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
        }

        //被选中时调用
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            textSize = selectedFontSize!!
            setTypeface(null, selectedFontStyle!!)
        }

        /**
         * This mirrors onEnter: a leavePercent of 1 returns the text fully to the normal color.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            //颜色渐变
            setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
        }

        fun setSizes(selected: Float, unselected: Float) {
            selectedFontSize = selected
            unselectedFontSize = unselected
        }

        fun setStyles(selected: Int, unselected: Int) {
            selectedFontStyle = selected
            unselectedFontStyle = unselected
        }
    }
}
