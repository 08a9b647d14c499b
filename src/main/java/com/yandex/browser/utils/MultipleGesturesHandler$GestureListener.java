/*
 * Turns touch gestures into callbacks. Every double tap runs the fixed double-click action, and
 * two double taps within 500 ms also run the multiple-click action. A horizontal fling that is
 * long and fast enough reports its direction. lastDoubleTapTime carries state from one double tap
 * to the next.
 */
package com.yandex.browser.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.about.AboutActivityLogoGesturesHandler$1;

import kotlin.jvm.functions.Function1;

public final class MultipleGesturesHandler$GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Function1 flingAction;
    public final FragmentActivity context;
    /**
     * Time in milliseconds of the previous unmatched double tap, or 0 after a pair has fired.
     */
    public long lastDoubleTapTime;
    public final Function1 multipleClickAction;
    public final AboutActivityLogoGesturesHandler$1 doubleClickAction = AboutActivityLogoGesturesHandler$1.INSTANCE;

    public MultipleGesturesHandler$GestureListener(FragmentActivity context, Function1 multipleClickAction, Function1 flingAction) {
        this.context = context;
        this.multipleClickAction = multipleClickAction;
        this.flingAction = flingAction;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent event) {
        FragmentActivity context = this.context;
        AboutActivityLogoGesturesHandler$1 doubleClickAction = this.doubleClickAction;
        if (doubleClickAction != null) {
            doubleClickAction.invoke(context);
        }
        // Example: double taps at 1000 and 1300 ms give 300 < 500, so the multiple-click action
        // fires and the time resets to 0. A third tap at 1600 then only records 1600, so each
        // trigger needs a fresh pair.
        if (System.currentTimeMillis() - this.lastDoubleTapTime < 500) {
            Function1 multipleClickAction = this.multipleClickAction;
            if (multipleClickAction != null) {
                multipleClickAction.invoke(context);
            }
            this.lastDoubleTapTime = 0L;
        } else {
            this.lastDoubleTapTime = System.currentTimeMillis();
        }
        return super.onDoubleTap(event);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A null starting event means no distance can be measured, so no fling action runs.
        if (e1 != null) {
            Function1 flingAction = this.flingAction;
            if (flingAction == null) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            float rawX = e2.getRawX() - e1.getRawX();
            // Both the raw horizontal distance must exceed 100 px and the horizontal speed must
            // exceed the scaled minimum fling velocity. For example, raw x 50 to 200 gives 150, so
            // the action gets true for a rightward fling, while 200 to 50 gives false.
            if (Math.abs(rawX) > 100.0f && Math.abs(velocityX) > ViewConfiguration.get(this.context).getScaledMinimumFlingVelocity()) {
                flingAction.invoke(rawX > 0.0f);
            }
            // Every branch returns the base result, so the fling is never reported as consumed
            // here.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
