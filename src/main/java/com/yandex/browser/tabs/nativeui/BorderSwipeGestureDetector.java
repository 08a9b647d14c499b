/*
 * Starts swipes only from touches near the left or right edge of the render view, and fixes the
 * direction by which half of the view the touch began in.
 */
package com.yandex.browser.tabs.nativeui;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.utils.AlertDialogBuilder;

public final class BorderSwipeGestureDetector extends BaseSwipeGestureDetector {

    public final Context mContext;
    public final UniRenderView mView;
    public final int mTimeoutOnBorder;
    public final int mTimeoutCloseToBorder;

    public BorderSwipeGestureDetector(UniRenderView renderView, AlertDialogBuilder listener) {
        super(renderView, listener);
        mView = renderView;
        mContext = mView.getContext();
        mTimeoutOnBorder = ViewConfiguration.getLongPressTimeout();
        mTimeoutCloseToBorder = ViewConfiguration.getTapTimeout() / 2;
    }

    @Override
    public boolean isLeft(PointF touchPoint, float x) {
        return touchPoint.x < mView.getWidth() / 2;
    }

    /**
     * Accepts a down event within the paging touch slop of either edge. For example, a slop of 16
     * on a view 1080 wide accepts x up to 16 or from 1064.
     */
    @Override
    public boolean isSatisfied(MotionEvent event) {
        float borderSlop = ViewConfiguration.get(mContext).getScaledPagingTouchSlop();
        float x = event.getX();
        return x <= borderSlop || x + borderSlop >= mView.getWidth();
    }

    /**
     * Touches within the edge slop of an edge may wait up to the long-press timeout for horizontal
     * movement; other accepted touches get half the tap timeout.
     */
    @Override
    public int updateTimeout(MotionEvent event) {
        float borderSlop = ViewConfiguration.get(mContext).getScaledEdgeSlop();
        float x = event.getX();

        return (x <= borderSlop || x + borderSlop >= mView.getWidth())
                ? mTimeoutOnBorder
                : mTimeoutCloseToBorder;
    }

    /**
     * Listeners receive 0 as the context for border swipes.
     */
    @Override
    public int getContext() {
        return 0;
    }
}
