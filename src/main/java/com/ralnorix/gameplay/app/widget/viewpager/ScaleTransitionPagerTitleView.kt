/*
 * Adds scaling to the color-changing tab title, so its size moves linearly between minScale and 1
 * with the enter and leave progress.
 */
package com.ralnorix.gameplay.app.widget.viewpager

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var minScale = 0.7f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) { // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // With minScale 0.7 and enterPercent 0.5, the scale is 0.7 + 0.3 × 0.5 = 0.85, and it
        // reaches full size at 1.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Mirrors onEnter: leavePercent 0 keeps 1.0, and 1 shrinks the title to minScale.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

}
