/*
 * A fixed-count code input that draws its own boxes over an ordinary numeric EditText. The
 * constructor reads the styled attributes once into immutable fields and removes the widget's own
 * background, cursor and long-press. onDraw then paints every box from the current text and focus.
 * A self-reposting runnable flips cursorShown to make the drawn cursor blink; it starts on attach
 * and is removed on detach. Text changes make the cursor visible again, and selection changes pin
 * the caret to the end.
 */
package com.ralnorix.gameplay.app.widget.codeedit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.ralnorix.gameplay.R
import kotlin.math.max

/**
 * An EditText for an n-digit verification code. Each digit sits in its own box with a line under
 * it; the box that takes the next digit gets the selected colours and a blinking cursor. It is
 * still a plain EditText to its users: the text is the code typed so far.
 *
 * Attributes (R.styleable.VerCodeEditText): `figures` (number of digits), `verCodeMargin` (gap
 * between boxes), `bottomLineHeight`, `bottomLineNormalColor`, `bottomLineSelectedColor`,
 * `cursorColor`, `cursorDuration` (blink period in ms), `cursorWidth`, `selectedBackgroundColor`,
 * `unSelectedBackgroundColor`.
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Clamped in init to at least 1, which keeps the box-width division in onDraw away from zero.
     */
    private val figures: Int
    private val verCodeMargin: Int
    private val bottomLineHeight: Int
    private val bottomLineNormalColor: Int
    private val bottomLineSelectedColor: Int
    private val cursorColor: Int
    /**
     * Milliseconds per cursor phase, at least 100.
     */
    private val cursorDuration: Int
    private val cursorWidth: Int
    private val selectedBackgroundColor: Int
    private val unSelectedBackgroundColor: Int

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw and refilled from the view's own paint, so no paint is allocated per
     * frame.
     */
    private val digitPaint = TextPaint()
    /**
     * The visibility phase of the drawn cursor. blink flips it, and each text change forces it to
     * true.
     */
    private var cursorShown = true

    /**
     * Each run flips the phase, redraws and posts itself again. One shown or hidden phase lasts
     * cursorDuration, so a full blink takes twice that. The loop keeps running while the view is
     * unfocused, and onDraw decides whether the cursor appears.
     */
    private val blink = object : Runnable {
        override fun run() {
            cursorShown = !cursorShown
            invalidate()
            postDelayed(this, cursorDuration.toLong())
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText)
        try {
            figures = max(1, a.getInteger(R.styleable.VerCodeEditText_figures, DEFAULT_FIGURES))
            verCodeMargin = a.getDimensionPixelSize(R.styleable.VerCodeEditText_verCodeMargin, 0)
            bottomLineHeight = a.getDimensionPixelSize(
                R.styleable.VerCodeEditText_bottomLineHeight, dp(1f)
            )
            bottomLineNormalColor = a.getColor(
                R.styleable.VerCodeEditText_bottomLineNormalColor, Color.LTGRAY
            )
            // Defaults that use currentTextColor take the text colour as it is during
            // construction; a later change of text colour does not update them.
            bottomLineSelectedColor = a.getColor(
                R.styleable.VerCodeEditText_bottomLineSelectedColor, currentTextColor
            )
            cursorColor = a.getColor(R.styleable.VerCodeEditText_cursorColor, currentTextColor)
            // Clamped to 100 ms, so a tiny or negative value cannot post the blink in a tight
            // loop.
            cursorDuration = max(
                100, a.getInteger(R.styleable.VerCodeEditText_cursorDuration, DEFAULT_BLINK_MS)
            )
            cursorWidth = a.getDimensionPixelSize(R.styleable.VerCodeEditText_cursorWidth, dp(2f))
            selectedBackgroundColor = a.getColor(
                R.styleable.VerCodeEditText_selectedBackgroundColor, Color.TRANSPARENT
            )
            unSelectedBackgroundColor = a.getColor(
                R.styleable.VerCodeEditText_unSelectedBackgroundColor, Color.TRANSPARENT
            )
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a lookup throws.
            a.recycle()
        }
        // The boxes replace the EditText's own frame, cursor and text drawing.
        background = null
        isCursorVisible = false
        // Long-press is turned off, so a long press opens no selection menu.
        isLongClickable = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // The filter caps the text at figures characters, so code.length in onDraw never exceeds
        // the number of boxes. It also replaces any XML maxLength.
        filters = arrayOf(InputFilter.LengthFilter(figures))
        linePaint.style = Paint.Style.FILL
        boxPaint.style = Paint.Style.FILL
        cursorPaint.color = cursorColor
    }

    /**
     * toInt truncates: 1dp at density 1.5 is 1.5px and becomes 1.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
            .toInt()

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        // The cursor is forced visible after each change, so it never disappears right as the user
        // types.
        cursorShown = true
        invalidate()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Keep the caret at the end so typing and deleting always act on the last digit.
        val length = text?.length ?: return
        // selStart is -1 when there is no selection, and that case is left alone. setSelection
        // calls back here with both ends at length, which fails the check, so the correction does
        // not repeat.
        if (selStart >= 0 && (selStart != length || selEnd != length)) {
            setSelection(length)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback is removed first, so attaching to a window again never leaves two blink
        // loops, which would flip twice per period.
        removeCallbacks(blink)
        postDelayed(blink, cursorDuration.toLong())
    }

    override fun onDetachedFromWindow() {
        // Removing it here stops the self-posting once the view leaves the window.
        removeCallbacks(blink)
        super.onDetachedFromWindow()
    }

    /**
     * super.onDraw is not called, so the EditText's own text rendering never appears. Everything
     * visible comes from the loop below.
     */
    override fun onDraw(canvas: Canvas) {
        val code = text?.toString() ?: ""
        val left0 = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        // The width left after the gaps is split evenly. Width 600 with no padding, margin 12 and
        // 6 figures gives (600 - 60) / 6 = 90px per box, with box i starting at i * 102.
        val boxWidth = (contentWidth - verCodeMargin * (figures - 1)) / figures
        // The box that takes the next digit; when the code is complete the last box stays current.
        val current = minOf(code.length, figures - 1)

        val textPaint = digitPaint
        // Copies the size, typeface and flags from the EditText's paint, so the digits match the
        // configured text style. The colour is set after the copy.
        textPaint.set(paint)
        textPaint.color = currentTextColor
        textPaint.textAlign = Paint.Align.CENTER
        val fm = textPaint.fontMetrics
        // Centres the glyph box vertically: with top 0, bottom 100, ascent -40 and descent 10, the
        // baseline is 50 - (-30) / 2 = 65.
        val baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2

        for (i in 0 until figures) {
            val left = left0 + i * (boxWidth + verCodeMargin)
            val right = left + boxWidth
            // Only a focused view highlights a box or shows the cursor; when unfocused, every box
            // uses the unselected colours.
            val selected = i == current && isFocused

            boxPaint.color = if (selected) selectedBackgroundColor else unSelectedBackgroundColor
            canvas.drawRect(left, top, right, bottom, boxPaint)

            linePaint.color = if (selected) bottomLineSelectedColor else bottomLineNormalColor
            // The line sits inside the bottom of the box's rect and is drawn over its background.
            canvas.drawRect(left, bottom - bottomLineHeight, right, bottom, linePaint)

            if (i < code.length) {
                // Draws the single character at index i at the centre of the box; Align.CENTER
                // makes x the middle of the glyph.
                canvas.drawText(code, i, i + 1, (left + right) / 2, baseline, textPaint)
            } else if (selected && cursorShown) {
                val cx = (left + right) / 2
                // The cursor spans the font's height from ascent to descent around the baseline
                // and is centred on the box. A cursorWidth of 4px runs from cx - 2 to cx + 2.
                val cursorHeight = (fm.descent - fm.ascent)
                canvas.drawRect(
                    cx - cursorWidth / 2f,
                    baseline + fm.ascent,
                    cx + cursorWidth / 2f,
                    baseline + fm.ascent + cursorHeight,
                    cursorPaint
                )
            }
        }
    }

    companion object {
        /** The app's SMS codes have six digits (LoginActivity waits for six). */
        private const val DEFAULT_FIGURES = 6
        private const val DEFAULT_BLINK_MS = 500
    }
}
