/*
 * Receives touch events, keeps a private copy of the latest one, passes each event to a scroll
 * gesture interpreter and then hands it to every registered touch observer. Observers are added
 * and removed through the Observable methods, which cast their argument to TouchObserver.
 */
package com.yandex.browser.ui.rootlayout.phone;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter;
import com.yandex.browser.panels.touch.TouchObserver;

import java.util.Iterator;

public final class PhoneRootLayoutMotionEventHolder implements TouchObserver, Observable {
    public final SingleIteratorObserverList mObserverList;
    /**
     * Never null: starts as a placeholder ACTION_CANCEL event (action 3) at 0,0, and each new copy
     * replaces the previous one after it is recycled.
     */
    public MotionEvent mCapturedEvent;
    public final ScrollGestureInterpreter mScrollGestureListener;

    @Override
    public final void addObserver(Object obj) {
        // Any argument that is not a TouchObserver fails here with ClassCastException.
        TouchObserver observer = (TouchObserver) obj;
        this.mObserverList.addObserver(observer);
    }

    @Override
    public final void onTouchEvent(MotionEvent touchEvent) {
        // The old copy is recycled before a new one is obtained; a copy is kept rather than the
        // incoming reference because the caller may recycle that event after this call.
        this.mCapturedEvent.recycle();
        this.mCapturedEvent = MotionEvent.obtain(touchEvent);
        // The interpreter sees each event before any observer does.
        this.mScrollGestureListener.consumeTouchEvent(touchEvent);
        Iterator it = this.mObserverList.iterator();
        while (it.hasNext()) {
            TouchObserver next = (TouchObserver) it.next();
            next.onTouchEvent(touchEvent);
        }
    }

    @Override
    public final void removeObserver(Object obj) {
        TouchObserver observer = (TouchObserver) obj;
        this.mObserverList.removeObserver(observer);
    }

    public PhoneRootLayoutMotionEventHolder(Activity activity) {
        // Android's touch slop for this context, the distance in pixels a touch may move before it
        // counts as a scroll; it is handed to the interpreter.
        int scaledTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        this.mObserverList = new SingleIteratorObserverList();
        this.mCapturedEvent = MotionEvent.obtain(0L, 0L, 3, 0.0f, 0.0f, 0);
        this.mScrollGestureListener = new ScrollGestureInterpreter(scaledTouchSlop, ScrollGestureInterpreter.GESTURE_LISTENER);
    }
}
