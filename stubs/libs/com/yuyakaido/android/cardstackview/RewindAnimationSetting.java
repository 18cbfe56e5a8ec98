// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves:
// how rewind() brings the last swiped card back (the side it comes in from, duration, easing).
package com.yuyakaido.android.cardstackview;

import android.view.animation.DecelerateInterpolator;

public class RewindAnimationSetting extends AnimationSetting {

    private RewindAnimationSetting(Builder builder) {
        super(builder);
    }

    public static class Builder extends AnimationSetting.Builder<Builder> {
        public Builder() {
            super(Direction.Bottom, new DecelerateInterpolator());
        }

        public RewindAnimationSetting build() {
            return new RewindAnimationSetting(this);
        }
    }
}
