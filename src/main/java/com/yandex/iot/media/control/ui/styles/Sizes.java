package com.yandex.iot.media.control.ui.styles;

import androidx.compose.ui.unit.Dp;

import kotlin.ranges.ComparableRange;

/**
 * Width ranges in Dp, used to pick the main-screen paddings.
 */
public abstract class Sizes {
    public static final ComparableRange largeRange;
    public static final float coverRoundedCornerRadius;
    public static final ComparableRange smallRange;
    public static final ComparableRange xSmallRange;

    static {
        // The ranges are closed, so 480 and 680 each fall in two ranges. The earlier check wins,
        // which gives 480 the xSmall set and 680 the small set.
        xSmallRange = new ComparableRange(new Dp(0), new Dp(480));
        smallRange = new ComparableRange(new Dp(480), new Dp(680));
        largeRange = new ComparableRange(new Dp(680), new Dp(820));
        coverRoundedCornerRadius = 16;
    }

    // Paddings depend on the width range the given size falls into; ranges are checked smallest first
    public static MainScreenPaddings getMainScreenPaddings_0680j_4(float f) {
        Dp dp = new Dp(f);
        if (Sizes.xSmallRange.contains(dp)) {
            return new MainScreenPaddings(12, 10, 8, 10, 10, 10);
        }
        dp = new Dp(f);
        if (Sizes.smallRange.contains(dp)) {
            return new MainScreenPaddings(16, 18, 10, 18, 12, 10);
        }
        dp = new Dp(f);
        if (Sizes.largeRange.contains(dp)) {
            return new MainScreenPaddings(20, 32, 12, 36, 36, 16);
        }
        // Any width outside all three ranges, such as 900 dp, gets the largest paddings.
        return new MainScreenPaddings(32, 45, 16, 42, 42, 22);
    }
}
