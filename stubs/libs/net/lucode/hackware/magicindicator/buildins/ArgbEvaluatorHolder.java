// Stand-in for MagicIndicator's colour helper (net.lucode.hackware.magicindicator.buildins), which no
// registry serves: blends two ARGB colours channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /** fraction 0 gives startValue, 1 gives endValue, values between mix each channel linearly. */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int from = (startValue >>> shift) & 0xff;
            int to = (endValue >>> shift) & 0xff;
            // Each channel is rounded and clamped to 0–255 here, where the library's eval
            // truncates toward zero without clamping.
            int mixed = Math.round(from + (to - from) * fraction);
            result |= (Math.max(0, Math.min(255, mixed)) << shift);
        }
        return result;
    }
}
