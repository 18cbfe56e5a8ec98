// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves:
// how swipe() sends the top card away (direction, duration, easing).
package com.yuyakaido.android.cardstackview;

import android.view.animation.AccelerateInterpolator;

public class SwipeAnimationSetting extends AnimationSetting {

    private SwipeAnimationSetting(Builder builder) {
        super(builder);
    }

    public static class Builder extends AnimationSetting.Builder<Builder> {
        public Builder() {
            super(Direction.Right, new AccelerateInterpolator());
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(this);
        }
    }
}
