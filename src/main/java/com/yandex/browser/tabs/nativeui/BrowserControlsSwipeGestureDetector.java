/*
 * Accepts any touch as a possible swipe, with a fixed long-press timeout and listener context 1.
 */
package com.yandex.browser.tabs.nativeui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yandex.browser.render.UniRenderView;

public final class BrowserControlsSwipeGestureDetector extends BaseSwipeGestureDetector {

    public final int mTimeout;

    public BrowserControlsSwipeGestureDetector(UniRenderView renderView, BaseSwipeGestureDetector$Listener listener) {
        super(renderView, listener);
        mTimeout = ViewConfiguration.getLongPressTimeout();
    }

    /**
     * True when the finger has moved to a larger x than where it went down.
     */
    @Override
    public boolean isLeft(PointF touchPoint, float x) {
        return touchPoint.x - x < 0;
    }

    @Override
    public boolean isSatisfied(MotionEvent event) {
        return true;
    }

    @Override
    public int updateTimeout(MotionEvent event) {
        return mTimeout;
    }

    @Override
    public int getContext() {
        return 1;
    }
}
