/*
 * Copies the parts of a MotionEvent needed later: event time, raw action, each pointer's id and
 * position, and the device's scaled touch slop. The snapshot holds its own arrays and PointF
 * values, so it does not depend on the event afterwards. toString prints at most the first two
 * pointers.
 */
package com.yandex.pulse.mvi;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class ScreenTouch {
    public final long mEventTime;
    public final int mAction;
    public final int[] mPointerIds;
    public final PointF[] mPositions;
    public final int mScaledTouchSlop;

    public ScreenTouch(Context context, MotionEvent event) {
        mEventTime = event.getEventTime();
        mAction = event.getAction();
        int count = event.getPointerCount();
        mPointerIds = new int[count];
        mPositions = new PointF[count];
        for (int i = 0; i < count; i++) {
            // Array index is the pointer index in this event; pointer ids can differ from it, so
            // both are kept in matching slots.
            mPointerIds[i] = event.getPointerId(i);
            mPositions[i] = new PointF(event.getX(i), event.getY(i));
        }
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final int getActionMasked() {
        // Masking with 0xff removes the pointer-index bits. For example, a second pointer going
        // down arrives as 0x105 and masks to 5.
        return mAction & 0xff;
    }

    @Override
    public final String toString() {
        // Reads index 0 unguarded; an event always carries at least one pointer.
        StringBuilder builder = new StringBuilder("ScreenTouch{eventTime=").append(mEventTime).append(", action=").append(mAction).append(", pointerId=").append(mPointerIds[0]).append(", x=").append(mPositions[0].x).append(", y=").append(mPositions[0].y);
        // Only pointers 0 and 1 are printed; further pointers are left out.
        if (mPointerIds.length > 1) {
            builder.append(" pointerId2=").append(mPointerIds[1]).append(", x2=").append(mPositions[1].x).append(", y2=").append(mPositions[1].y);
        }
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(mScaledTouchSlop, "}", builder.append(", scaledTouchSlop="));
    }
}
