// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves:
// the direction a card is dragged or swiped in.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
