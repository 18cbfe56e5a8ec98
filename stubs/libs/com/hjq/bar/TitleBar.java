// Stand-in for TitleBar (com.hjq.bar), which no registry serves: a top bar with a back arrow on the
// left, a title in the centre and an optional text on the right. It reads android:title (title) and
// android:text (right text) from the layout and reports clicks to an OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final View leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));

        // The back button is a chevron drawn in code with a fixed colour and stroke. The library
        // instead shows a back-arrow drawable from its style, which a layout or code can replace.
        leftView = new BackArrow(context);
        LayoutParams leftParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        // The title's size and colour are fixed here. The library takes them from its style and
        // from layout attributes.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(Color.parseColor("#666666"));
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(dp(12), 0, dp(12), 0);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // The attribute ids must be in ascending order for obtainStyledAttributes.
        int[] wanted = {android.R.attr.text, android.R.attr.title};
        TypedArray a = context.obtainStyledAttributes(attrs, wanted, defStyleAttr, 0);
        CharSequence right = a.getText(0);
        CharSequence title = a.getText(1);
        a.recycle();
        setTitle(title);
        rightView.setText(right);
        rightView.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);

        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** The back button: a left-pointing chevron drawn in the middle of the view. */
    private static final class BackArrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrow(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#333333"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            setClickable(true);
            setContentDescription("back");
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float s = 6 * getResources().getDisplayMetrics().density;
            path.reset();
            path.moveTo(cx + s / 2, cy - s);
            path.lineTo(cx - s / 2, cy);
            path.lineTo(cx + s / 2, cy + s);
            canvas.drawPath(path, paint);
        }
    }
}
