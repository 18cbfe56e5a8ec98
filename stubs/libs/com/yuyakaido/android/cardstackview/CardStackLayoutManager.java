// Stand-in for CardStackView's layout manager (com.yuyakaido.android.cardstackview), which no registry
// serves: lays out the top cards of the adapter as a stack (each lower card smaller and shifted by the
// intervals), moves the top card while it is dragged, swipes it away (past the threshold, in an allowed
// direction, or by swipe()), brings the last one back with rewind(), and reports it all to a
// CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private final float density;

    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Arrays.asList(Direction.values());
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();

    private int topPosition;
    /** Offset of the top card from its place. */
    private float dx;
    private float dy;
    private float pendingDragDy;
    private ValueAnimator animator;
    private int lastAppeared = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    // ---- settings ----

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) throw new IllegalArgumentException("visibleCount must be at least 1");
        this.visibleCount = visibleCount;
        requestLayout();
    }

    /** Shift between stacked cards, in dp. */
    public void setTranslationInterval(float translationInterval) {
        // Any value is accepted here, unlike CardStackView, which throws IllegalArgumentException
        // for a translation interval below 0.
        this.translationInterval = translationInterval;
        requestLayout();
    }

    /** Scale of each card relative to the one above it. */
    public void setScaleInterval(float scaleInterval) {
        // No range check in this stub, whereas CardStackView throws IllegalArgumentException when
        // the scale interval is below 0.
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    /** Drag ratio (see CardStackListener.onCardDragging) from which a released card is swiped. */
    public void setSwipeThreshold(float swipeThreshold) {
        // Unchecked here, while CardStackView throws IllegalArgumentException for a threshold
        // outside 0 to 1.
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        // Unchecked here, while CardStackView throws IllegalArgumentException for a degree outside
        // -360 to 360.
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = new ArrayList<>(directions);
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    /** Kept for the overlay views of the library; this stand-in draws no overlays. */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        this.swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
        this.rewindAnimationSetting = setting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    // ---- layout ----

    void attachTo(RecyclerView view) {
        recyclerView = view;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (animator != null) animator.end();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false; // dragging is done by CardStackView, not by RecyclerView scrolling
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        topPosition = 0;
        lastAppeared = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsChanged(RecyclerView view) {
        lastAppeared = RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) topPosition = count;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int end = Math.min(topPosition + visibleCount, count);
        // Lowest card first, so the top card is the last child and is drawn over the others.
        for (int position = end - 1; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = Math.max(0, right - left - lp.leftMargin - lp.rightMargin);
            int height = Math.max(0, bottom - top - lp.topMargin - lp.bottomMargin);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(view, left, top, right, bottom);
        }
        applyTransforms();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        maybeReportAppeared();
    }

    private View findTopView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && getPosition(child) == topPosition) return child;
        }
        return null;
    }

    /** Reports the top card once it is laid out and no animation is moving it. */
    private void maybeReportAppeared() {
        if (animator != null || topPosition >= getItemCount() || topPosition == lastAppeared) return;
        View top = findTopView();
        if (top == null) return;
        final int position = topPosition;
        lastAppeared = position;
        Runnable report = () -> {
            if (topPosition != position) return;
            View current = findTopView();
            if (listener != null) listener.onCardAppeared(current != null ? current : top, position);
        };
        // Posted: the listener may change the adapter, which is not allowed during a layout pass.
        if (recyclerView != null) recyclerView.post(report); else report.run();
    }

    private void applyTransforms() {
        float ratio = ratio();
        float shift = translationInterval * density;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view == null) continue;
            int level = getPosition(view) - topPosition;
            if (level <= 0) {
                view.setTranslationX(dx);
                view.setTranslationY(dy);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setRotation(rotation());
                continue;
            }
            // While the top card moves away, each lower card moves up one step of the stack.
            float step = Math.max(0f, level - ratio);
            float scale = 1f - step * (1f - scaleInterval);
            float offset = step * shift;
            view.setRotation(0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(stackFrom == StackFrom.Left ? -offset : stackFrom == StackFrom.Right ? offset : 0f);
            view.setTranslationY(stackFrom == StackFrom.Top ? -offset : stackFrom == StackFrom.Bottom ? offset : 0f);
        }
    }

    /** 0 when the top card is in place, 1 when it is half the view's width or height away. */
    private float ratio() {
        float halfWidth = getWidth() / 2f;
        float halfHeight = getHeight() / 2f;
        float r;
        if (Math.abs(dx) >= Math.abs(dy)) r = halfWidth > 0 ? Math.abs(dx) / halfWidth : 0f;
        else r = halfHeight > 0 ? Math.abs(dy) / halfHeight : 0f;
        return Math.min(1f, r);
    }

    private float rotation() {
        if (getWidth() == 0) return 0f;
        float degree = dx / getWidth() * maxDegree;
        return Math.max(-maxDegree, Math.min(maxDegree, degree));
    }

    private Direction direction() {
        if (Math.abs(dx) > Math.abs(dy)) return dx < 0 ? Direction.Left : Direction.Right;
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    // ---- drag (called by CardStackView) ----

    boolean canDrag() {
        return swipeableMethod.canSwipeManually() && animator == null && topPosition < getItemCount()
                && getChildCount() > 0;
    }

    boolean canDragHorizontally() {
        return canScrollHorizontal;
    }

    boolean canDragVertically() {
        return canScrollVertical;
    }

    void dragBy(float moveX, float moveY) {
        if (!canScrollHorizontal) moveX = 0f;
        if (!canScrollVertical) moveY = 0f;
        if (moveX == 0f && moveY == 0f) return;
        dx += moveX;
        dy += moveY;
        // Only this stub reports drag offsets; CardStackView's listener has no such callback.
        if (moveY != 0f && listener != null) {
            pendingDragDy -= moveY;
            int step = (int) pendingDragDy;
            pendingDragDy -= step;
            if (step != 0) listener.onCardDragOffset(step);
        }
        applyTransforms();
        if (listener != null) listener.onCardDragging(direction(), ratio());
    }

    /** The finger is lifted: swipe the card if it went far (or fast) enough the allowed way, else put it back. */
    void release(float velocityX, float velocityY) {
        pendingDragDy = 0f;
        Direction direction = direction();
        float minFling = 1000f * density;
        boolean fling;
        switch (direction) {
            case Left: fling = velocityX < -minFling; break;
            case Right: fling = velocityX > minFling; break;
            case Top: fling = velocityY < -minFling; break;
            default: fling = velocityY > minFling; break;
        }
        boolean moved = dx != 0f || dy != 0f;
        if (moved && directions.contains(direction) && (ratio() >= swipeThreshold || fling)) {
            commitSwipe(direction, swipeAnimationSetting.getDuration(), swipeAnimationSetting.getInterpolator());
        } else {
            animateTo(0f, 0f, moved ? Duration.Normal.duration : 0, new DecelerateInterpolator(), () -> {
                if (listener != null) listener.onCardCanceled();
            });
        }
    }

    // ---- swipe and rewind ----

    /** Swipes the top card away with the swipe animation setting. */
    void swipe() {
        if (animator != null || !swipeableMethod.canSwipeAutomatically() || topPosition >= getItemCount()) return;
        commitSwipe(swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration(),
                swipeAnimationSetting.getInterpolator());
    }

    /** Brings the last swiped card back on top with the rewind animation setting. */
    void rewind() {
        if (animator != null) return;
        if (topPosition == 0) {
            if (listener != null) listener.onCardRewindCanceled();
            return;
        }
        if (topPosition < getItemCount() && listener != null) {
            listener.onCardDisappeared(findTopView(), topPosition);
        }
        topPosition--;
        float[] start = outside(rewindAnimationSetting.getDirection());
        dx = start[0];
        dy = start[1];
        requestLayout();
        animateTo(0f, 0f, rewindAnimationSetting.getDuration(), rewindAnimationSetting.getInterpolator(), () -> {
            if (listener != null) listener.onCardRewound();
            maybeReportAppeared();
        });
    }

    private void commitSwipe(Direction direction, int duration, Interpolator interpolator) {
        if (listener != null) listener.onCardDisappeared(findTopView(), topPosition);
        float[] target = outside(direction);
        animateTo(target[0], target[1], duration, interpolator, () -> {
            dx = 0f;
            dy = 0f;
            topPosition++;
            if (listener != null) listener.onCardSwiped(direction);
            requestLayout();
        });
    }

    /** The top card's offset that puts it out of view on the given side. */
    private float[] outside(Direction direction) {
        float width = Math.max(getWidth(), 1) * 1.5f;
        float height = Math.max(getHeight(), 1) * 1.5f;
        switch (direction) {
            case Left: return new float[]{-width, dy};
            case Right: return new float[]{width, dy};
            case Top: return new float[]{dx, -height};
            default: return new float[]{dx, height};
        }
    }

    /**
     * Moves the top card to (toX, toY) and then runs onEnd. Finishes at once when there is nothing to
     * animate on: no duration, animators off, or the view not attached and laid out.
     */
    private void animateTo(float toX, float toY, int duration, Interpolator interpolator, Runnable onEnd) {
        boolean instant = duration <= 0 || !ValueAnimator.areAnimatorsEnabled() || getWidth() == 0
                || getHeight() == 0 || recyclerView == null || !recyclerView.isAttachedToWindow();
        if (instant) {
            dx = toX;
            dy = toY;
            applyTransforms();
            onEnd.run();
            return;
        }
        final float fromX = dx;
        final float fromY = dy;
        ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(duration);
        running.setInterpolator(interpolator);
        running.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            dx = fromX + (toX - fromX) * f;
            dy = fromY + (toY - fromY) * f;
            applyTransforms();
            if (listener != null) listener.onCardDragging(direction(), ratio());
        });
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                dx = toX;
                dy = toY;
                onEnd.run();
            }
        });
        animator = running;
        running.start();
    }
}
