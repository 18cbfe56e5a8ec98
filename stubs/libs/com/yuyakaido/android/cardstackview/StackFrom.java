// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves:
// the edge the cards under the top card peek out from.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    /**
     * Only the edges here; CardStackView also has corner values such as TopAndLeft.
     */
    None, Top, Bottom, Left, Right
}
