// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves:
// what the card stack reports to the screen as its top card moves, leaves and comes back.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/**
 * onCardDragOffset and onCardRewindCanceled are declared only in this stub, not in CardStackView's
 * CardStackListener.
 */
public interface CardStackListener {

    /** The top card moved; ratio runs from 0 (in place) to 1 (half the view's size away). */
    void onCardDragging(Direction direction, float ratio);

    /** The top card left the stack; the top position has already moved to the next card. */
    void onCardSwiped(Direction direction);

    /**
     * One finger-move step of a drag on the top card, vertical part only, in RecyclerView scroll
     * convention: lastY - y (positive when the finger moves up, negative when it moves down).
     */
    void onCardDragOffset(int dy);

    /** A rewind finished: the last swiped card is back on top. */
    void onCardRewound();

    /** A card became the top card and is laid out. */
    void onCardAppeared(View view, int position);

    /** The top card starts to leave the top (a swipe was committed, or a rewind pushes it down). */
    void onCardDisappeared(View view, int position);

    /** A drag was let go without a swipe; the card went back to its place. */
    void onCardCanceled();

    /** rewind() was called with no swiped card to bring back. */
    void onCardRewindCanceled();
}
