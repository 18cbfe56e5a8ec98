// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves:
// whether cards leave by swipe() calls (automatic), by dragging (manual), both or neither.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
