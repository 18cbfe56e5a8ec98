/*
 * Pager helpers. One turns a fragment list into ViewPager2 pages. The other builds a
 * MagicIndicator tab strip: a tap on a tab moves the pager, MyViewPagerHelper keeps the strip in
 * step with the pager, and a page-selected callback sits on top.
 */
package com.ralnorix.gameplay.app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralnorix.gameplay.app.util.MyViewPagerHelper
import com.ralnorix.gameplay.ui.adapter.HomeNavigatorAdapter
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Shows the fragments as the pages of this pager, in list order. isUserInputEnabled = false turns
 * off swiping, so only code (or the tabs) change the page.
 */
fun ViewPager2.init(
    activity: FragmentActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // FragmentStateAdapter ties the pages to the activity's fragment manager and lifecycle.
    // createFragment hands back the list's instance for that index.
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    // Returns the pager itself so that calls can be chained.
    return this
}

/**
 * Fills this indicator with one tab per title (titles may hold HTML) and keeps it in step with the
 * pager both ways. Sizes are in sp (selectTextSize defaults to textSize), widths and spacing in dp,
 * colours are colour resource ids; null keeps HomeNavigatorAdapter's default. itemPadding is the
 * space on each side of a title, itemSpace the gap between two titles. Without either, the tabs
 * share the width evenly. onPageSelected gets every page the pager settles on.
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    titles: List<String>,
    onPageSelected: (Int) -> Unit = {},
    textSize: Float? = null,
    selectTextSize: Float? = null,
    normalColorId: Int? = null,
    selectColorId: Int? = null,
    lineWidth: Float? = null,
    itemPadding: Float? = null,
    itemSpace: Float? = null
) {
    // Each side gets itemPadding plus half of itemSpace, converted from dp to px. itemPadding 10
    // and itemSpace 8 give 14dp per side, so two neighbouring titles sit 28dp apart. itemSpace 8
    // alone gives 4dp per side and an 8dp gap.
    val sidePadding = if (itemPadding == null && itemSpace == null) null
    else AutoSizeUtils.dp2px(context, (itemPadding ?: 0f) + (itemSpace ?: 0f) / 2)
    val navigator = CommonNavigator(context)
    // Adjust mode is on only when no spacing was given; with spacing, each tab takes its own
    // width.
    navigator.isAdjustMode = sidePadding == null
    // A tap sets currentItem, which ViewPager2 animates with a smooth scroll. That page change
    // then also reaches onPageSelected below.
    navigator.adapter = HomeNavigatorAdapter(
        titles,
        selectTextSize ?: textSize,
        textSize,
        selectColorId,
        normalColorId,
        lineWidth = lineWidth,
        padding = sidePadding
    ) { _, index ->
        viewPager.currentItem = index
    }
    this.navigator = navigator
    MyViewPagerHelper.bind(this, viewPager)
    // Every call adds a new callback, and none is removed here. A pager that is bound twice calls
    // both listeners.
    val pageListener = onPageSelected
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageListener(position)
        }
    })
}
