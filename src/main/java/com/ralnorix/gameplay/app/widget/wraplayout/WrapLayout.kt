/*
 * A flow layout. Its measure pass groups the visible children into rows and stores them in lines,
 * and its layout pass positions the children from that stored grouping. Rows break by width,
 * gravity offsets the block of rows and each row, and each child is offset inside its row by its
 * own LayoutParams.gravity. onLayout relies on the lines from the most recent onMeasure, so the
 * two must run in that order, as the framework runs them.
 */
package com.ralnorix.gameplay.app.widget.wraplayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ralnorix.gameplay.R
import kotlin.math.max

/**
 * Lays its children out left to right and starts a new line when the next child no longer fits.
 * `android:gravity` places each line horizontally (and the block of lines vertically when the
 * layout is taller than its lines); `android:horizontalSpacing` / `android:verticalSpacing` are
 * the gaps between children and between lines. A child's `android:layout_gravity` places it
 * vertically inside its line.
 */
class WrapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * A layout is requested only on an actual change; the spacing setters below request it every
     * time.
     */
    var gravity: Int = Gravity.START or Gravity.TOP
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    var horizontalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }
    var verticalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    /** Children of each line, filled by onMeasure and read by onLayout. */
    private val lines = ArrayList<Line>()

    /**
     * One row. width is the children's widths with margins plus the spacing between them; height
     * is the tallest child with its margins.
     */
    private class Line {
        val views = ArrayList<View>()
        var width = 0
        var height = 0
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout, defStyleAttr, 0)
        try {
            // A missing attribute keeps the START|TOP default above. These assignments go through
            // the setters, so construction also requests a layout.
            gravity = a.getInt(R.styleable.WrapLayout_android_gravity, gravity)
            horizontalSpacing =
                a.getDimensionPixelSize(R.styleable.WrapLayout_android_horizontalSpacing, 0)
            verticalSpacing =
                a.getDimensionPixelSize(R.styleable.WrapLayout_android_verticalSpacing, 0)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Children may use all of the width but never force a line wider than the layout.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight

        // Rebuilt from scratch on each measure, so rows from an earlier pass never reach onLayout.
        lines.clear()
        var line = Line()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children take no space and are left out of lines, so onLayout never positions
            // them.
            if (child.visibility == View.GONE) continue
            // measureChildWithMargins subtracts this layout's padding and the child's margins from
            // the parent spec, with no width used yet. Each child may therefore be as wide as a
            // full line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Example with maxLineWidth 300, spacing 10 and children of 120, 120 and 80: the line
            // grows to 120, then to 250, and 340 would exceed 300, so the 80 starts a new line of
            // width 80.
            val widthWithChild =
                if (line.views.isEmpty()) childWidth else line.width + horizontalSpacing + childWidth
            // The first child of a line is always accepted, even if it alone exceeds maxLineWidth,
            // so an oversized child gets a line of its own.
            if (line.views.isNotEmpty() && widthWithChild > maxLineWidth) {
                lines.add(line)
                line = Line()
                line.width = childWidth
            } else {
                line.width = widthWithChild
            }
            line.views.add(child)
            line.height = max(line.height, childHeight)
        }
        // The last line is still open after the loop and is added here unless it is empty. No
        // visible children means no lines.
        if (line.views.isNotEmpty()) lines.add(line)

        var contentWidth = 0
        var contentHeight = 0
        lines.forEachIndexed { index, l ->
            contentWidth = max(contentWidth, l.width)
            // Spacing goes only between lines: three lines of 40 with verticalSpacing 8 give 40 *
            // 3 + 8 * 2 = 136.
            contentHeight += l.height + if (index > 0) verticalSpacing else 0
        }
        contentWidth += paddingLeft + paddingRight
        contentHeight += paddingTop + paddingBottom

        // EXACTLY ignores the content. AT_MOST takes the content width, at least the minimum,
        // capped by the limit. UNSPECIFIED takes the content width or the minimum, whichever is
        // larger.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(max(contentWidth, suggestedMinimumWidth), widthSize)
            else -> max(contentWidth, suggestedMinimumWidth)
        }
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(max(contentHeight, suggestedMinimumHeight), heightSize)
            else -> max(contentHeight, suggestedMinimumHeight)
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val innerWidth = r - l - paddingLeft - paddingRight
        val innerHeight = b - t - paddingTop - paddingBottom
        // The same sum as in onMeasure, computed again because the final size may differ from the
        // content size.
        var linesHeight = 0
        lines.forEachIndexed { index, line ->
            linesHeight += line.height + if (index > 0) verticalSpacing else 0
        }
        // Gravity.CENTER also matches here, because its vertical bits equal CENTER_VERTICAL. With
        // innerHeight 200 and lines totalling 136, centring starts the block 32px below the top
        // padding.
        var top = paddingTop + when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> (innerHeight - linesHeight) / 2
            Gravity.BOTTOM -> innerHeight - linesHeight
            else -> 0
        }
        // START and END are resolved to LEFT or RIGHT for the current layout direction. Children
        // still flow left to right within each line.
        val horizontalGravity =
            Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        for (line in lines) {
            var left = paddingLeft + when (horizontalGravity) {
                // For example, with innerWidth 300, a line of 250 is centred with 25px on each
                // side.
                Gravity.CENTER_HORIZONTAL -> (innerWidth - line.width) / 2
                Gravity.RIGHT -> innerWidth - line.width
                else -> 0
            }
            for (child in line.views) {
                val lp = child.layoutParams as LayoutParams
                val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
                // A child shorter than its line is offset by its own gravity: with line height 50,
                // a child of 30 with CENTER_VERTICAL gets an offset of 10.
                val offset = when (lp.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> (line.height - childHeight) / 2
                    Gravity.BOTTOM -> line.height - childHeight
                    else -> 0
                }
                val childLeft = left + lp.leftMargin
                val childTop = top + offset + lp.topMargin
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
                )
                // Advances by the child's margin box plus the spacing, matching the widths that
                // onMeasure summed.
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin + horizontalSpacing
            }
            // Spacing is also added after the last line, but top is not read after that.
            top += line.height + verticalSpacing
        }
    }

    /**
     * Params of any other type fail this check and are converted through generateLayoutParams(p)
     * when the child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        LayoutParams(context, attrs)

    /**
     * The conversion keeps the margins when the source has them, and keeps the gravity only when
     * the source is another WrapLayout params. Any other source starts at TOP with zero margins.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): LayoutParams = when (p) {
        is LayoutParams -> LayoutParams(p)
        is MarginLayoutParams -> LayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> LayoutParams(p)
    }

    class LayoutParams : MarginLayoutParams {
        /** Vertical place of the child inside its line (`android:layout_gravity`). */
        var gravity: Int = Gravity.TOP

        /**
         * Inflated children read android:layout_gravity here; the margins come from the
         * MarginLayoutParams constructor.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout_Layout)
            try {
                gravity = a.getInt(R.styleable.WrapLayout_Layout_android_layout_gravity, gravity)
            } finally {
                a.recycle()
            }
        }

        /**
         * Used by generateDefaultLayoutParams: WRAP_CONTENT in both directions, TOP gravity and no
         * margins.
         */
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: LayoutParams) : super(source) {
            gravity = source.gravity
        }
        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
