// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves: a
// RecyclerView that shows its items as a card stack (with CardStackLayoutManager), lets the user drag
// the top card, and swipes or rewinds cards on request.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Any layout manager is accepted here, unlike CardStackView, which throws
        // IllegalArgumentException for one that is not a CardStackLayoutManager; with another
        // manager, swipe, rewind and dragging do nothing.
        super.setLayoutManager(layout);
        if (layout instanceof CardStackLayoutManager) ((CardStackLayoutManager) layout).attachTo(this);
    }

    private CardStackLayoutManager cardManager() {
        LayoutManager layout = getLayoutManager();
        return layout instanceof CardStackLayoutManager ? (CardStackLayoutManager) layout : null;
    }

    /** Swipes the top card away, as the manager's SwipeAnimationSetting says. */
    public void swipe() {
        CardStackLayoutManager manager = cardManager();
        if (manager != null) manager.swipe();
    }

    /** Brings the last swiped card back, as the manager's RewindAnimationSetting says. */
    public void rewind() {
        CardStackLayoutManager manager = cardManager();
        if (manager != null) manager.rewind();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        CardStackLayoutManager manager = cardManager();
        if (manager == null || !manager.canDrag()) return super.onInterceptTouchEvent(e);
        track(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && pastSlop(manager, e)) {
                    startDrag(e);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        CardStackLayoutManager manager = cardManager();
        if (manager == null || (!dragging && !manager.canDrag())) return super.onTouchEvent(e);
        track(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (!pastSlop(manager, e)) return true;
                    startDrag(e);
                }
                manager.dragBy(e.getX() - lastX, e.getY() - lastY);
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float vx = 0f;
                    float vy = 0f;
                    if (velocityTracker != null && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        velocityTracker.computeCurrentVelocity(1000);
                        vx = velocityTracker.getXVelocity();
                        vy = velocityTracker.getYVelocity();
                    }
                    dragging = false;
                    manager.release(vx, vy);
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void track(MotionEvent e) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) velocityTracker.clear();
        velocityTracker.addMovement(e);
    }

    private boolean pastSlop(CardStackLayoutManager manager, MotionEvent e) {
        return (manager.canDragHorizontally() && Math.abs(e.getX() - downX) > touchSlop)
                || (manager.canDragVertically() && Math.abs(e.getY() - downY) > touchSlop);
    }

    private void startDrag(MotionEvent e) {
        dragging = true;
        lastX = e.getX();
        lastY = e.getY();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }
}
