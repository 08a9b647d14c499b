/*
 * Holds a fixed pair of over-scroll detectors given at construction, one for horizontal motion and
 * one for vertical, in public final fields.
 */
package com.yandex.browser.panels.scroll;

import com.yandex.browser.panels.scroll.nested.NestedScrollCatcher$OverScrollFromCornerDetector;

public final class NestedScrollController {
    public final NestedScrollCatcher$OverScrollFromCornerDetector mHorizontalMotionConsumer;
    public final NestedScrollCatcher$OverScrollFromCornerDetector mVerticalMotionConsumer;

    public NestedScrollController(NestedScrollCatcher$OverScrollFromCornerDetector horizontalMotionConsumer,
                                  NestedScrollCatcher$OverScrollFromCornerDetector verticalMotionConsumer) {
        mHorizontalMotionConsumer = horizontalMotionConsumer;
        mVerticalMotionConsumer = verticalMotionConsumer;
    }
}
