/*
 * Relays ViewPager2 page events to a MagicIndicator so the indicator follows swipes and
 * selections; each bind call registers a new callback, so binding the same pair twice delivers
 * every event twice.
 */
package com.ralnorix.gameplay.app.util

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 将 ViewPager2 的页面回调转发给 MagicIndicator
 */
object MyViewPagerHelper {

    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {

        // Each override calls super first, then passes the same arguments unchanged to the
        // indicator, so positions and offsets keep their ViewPager2 meaning.
        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })

    }

}
