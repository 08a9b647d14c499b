/*
 * Wraps a frame layout so a pluggable touch controller can observe, intercept and handle its touch
 * events. With no controller set, it acts as a plain frame layout that never intercepts or
 * consumes touches itself.
 */
package com.yandex.browser.tabs.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.yandex.browser.tabs.fab.container.FabContainerViewTouchController;

public class TouchInterceptorLayout extends FrameLayout {
    public FabContainerViewTouchController mTouchDispatcher;

    public TouchInterceptorLayout(Context context) {
        this(context, null);
    }

    public TouchInterceptorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchInterceptorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTouchDispatcher != null) {
            mTouchDispatcher.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true here takes the gesture away from the children and routes it to
        // onTouchEvent below.
        return mTouchDispatcher != null && mTouchDispatcher.shouldInterceptTouches(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return mTouchDispatcher != null && mTouchDispatcher.onTouchEvent(event);
    }

    public void setTouchController(FabContainerViewTouchController touchDispatcher) {
        mTouchDispatcher = touchDispatcher;
    }
}
