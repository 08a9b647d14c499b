/*
 * Gesture listener whose answers depend on a listenerType code fixed at construction: the
 * toolbar's lazily built GestureDetector passes 0, and the no-argument constructor sets 1. Each
 * override switches on the code and either returns a fixed result or falls back to the
 * SimpleOnGestureListener default.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

public final class BottomNavigationToolbar$2 extends GestureDetector.SimpleOnGestureListener {
    /**
     * Code 2 changes only onSingleTapConfirmed; any other unlisted code behaves like a plain
     * SimpleOnGestureListener.
     */
    public final int listenerType;

    public BottomNavigationToolbar$2(ViewGroup viewGroup, int listenerType) {
        this.listenerType = listenerType;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, final float distanceX, final float distanceY) {
        switch (this.listenerType) {
            // Code 0 reports every scroll as unhandled.
            case 0:
                return false;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.listenerType) {
            case 0:
                return super.onSingleTapUp(motionEvent);
            // Code 1 reports every tap-up as handled.
            case 1:
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.listenerType) {
            case 0:
                return super.onSingleTapConfirmed(motionEvent);
            case 1:
                return super.onSingleTapConfirmed(motionEvent);
            // Code 2 reports confirmed single taps as unhandled.
            case 2:
                return false;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    public BottomNavigationToolbar$2() {
        this.listenerType = 1;
    }
}
