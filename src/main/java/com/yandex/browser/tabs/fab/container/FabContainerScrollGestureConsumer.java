package com.yandex.browser.tabs.fab.container;

import com.yandex.browser.panels.touch.ScrollGestureInterpreter$GestureTracker;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter$ScrollGestureConsumer;

/**
 * The fab container's scroll consumer (moved out of NetworkModule, body unchanged).
 */
public final class FabContainerScrollGestureConsumer implements ScrollGestureInterpreter$ScrollGestureConsumer {
    /**
     * A scroll is consumed only after the gesture has moved past the touch slop. Smaller movements
     * are left to other handlers.
     */
    @Override
    public boolean onScroll(ScrollGestureInterpreter$GestureTracker tracker) {
        return tracker.mTouchSlopBreached;
    }
}
