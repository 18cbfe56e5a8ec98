// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which no registry serves:
// what the swipe and rewind settings share (direction, duration, easing) and their builder.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

/**
 * Subclass builders fix the starting direction and easing, duration starts at Normal's 200 ms, and
 * a built setting keeps the values its builder held when build() ran.
 */
public abstract class AnimationSetting {

    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    AnimationSetting(Builder<?> builder) {
        this.direction = builder.direction;
        this.duration = builder.duration;
        this.interpolator = builder.interpolator;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        private Direction direction;
        private int duration = Duration.Normal.duration;
        private Interpolator interpolator;

        Builder(Direction direction, Interpolator interpolator) {
            this.direction = direction;
            this.interpolator = interpolator;
        }

        public B setDirection(Direction direction) {
            this.direction = direction;
            return (B) this;
        }

        public B setDuration(int duration) {
            this.duration = duration;
            return (B) this;
        }

        public B setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return (B) this;
        }
    }
}
