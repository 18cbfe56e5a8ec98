// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), which no registry serves: a row
// of stars showing a rating that the user can set by touch unless it is an indicator. It reads
// android:numStars, android:rating, android:stepSize and android:isIndicator from the layout.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {

    private static final int FILLED = Color.parseColor("#FFB400");
    private static final int EMPTY = Color.parseColor("#E0E0E0");

    private int numStars = 5;
    private float stepSize = 0.5f;
    private boolean indicator;
    private float rating;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ascending attribute ids, as obtainStyledAttributes requires.
        int[] wanted = {android.R.attr.numStars, android.R.attr.rating, android.R.attr.stepSize,
                android.R.attr.isIndicator};
        // This stub reads the platform android:numStars, android:rating, android:stepSize and
        // android:isIndicator attributes, whereas SimpleRatingBar reads its own srb_ attributes
        // such as srb_numStars, srb_rating, srb_stepSize and srb_isIndicator, so srb_ values in a
        // layout are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, wanted, defStyleAttr, 0);
        numStars = Math.max(1, a.getInt(0, 5));
        stepSize = a.getFloat(2, 0.5f);
        if (stepSize <= 0) stepSize = 0.5f;
        indicator = a.getBoolean(3, false);
        float initial = a.getFloat(1, 0f);
        a.recycle();
        setRating(initial);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float value) {
        float clamped = Math.max(0f, Math.min(numStars, value));
        if (clamped != rating) {
            rating = clamped;
            invalidate();
        }
    }

    private float starSize() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each star takes a square cell plus a gap of a fifth of its size.
        float byWidth = w / (numStars + (numStars - 1) / 5f);
        return Math.max(0f, Math.min(h, byWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = 18 * getResources().getDisplayMetrics().density;
        int wantedW = (int) (numStars * size + (numStars - 1) * size / 5)
                + getPaddingLeft() + getPaddingRight();
        int wantedH = (int) size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedW, widthMeasureSpec),
                resolveSize(wantedH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) return;
        float gap = size / 5;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            // Every star is this one built path in two fixed colours, unlike SimpleRatingBar,
            // which draws the empty and filled drawables set through srb_drawableEmpty and
            // srb_drawableFilled.
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.45f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = (p % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                rateAt(event.getX());
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Sets the rating for a touch at x, rounded up to the step size. */
    private void rateAt(float x) {
        float size = starSize();
        if (size <= 0) return;
        float gap = size / 5;
        float pos = (x - getPaddingLeft()) / (size + gap);
        int whole = (int) Math.floor(pos);
        float within = Math.min(1f, (pos - whole) * (size + gap) / size);
        float raw = whole + within;
        float stepped = (float) Math.ceil(raw / stepSize - 1e-4) * stepSize;
        setRating(stepped);
    }
}
