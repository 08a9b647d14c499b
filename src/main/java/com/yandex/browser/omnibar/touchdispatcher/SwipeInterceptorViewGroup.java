/*
 * A horizontal layout built on SingleMatchParentHorizontalLayout that holds a swipe interceptor
 * and hands intercept and touch events unchanged to the superclass. The overrides and
 * setTouchListener only null-check the interceptor, so event results are those of the parent
 * layout and no listener is kept.
 */
package com.yandex.browser.omnibar.touchdispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.ui.SingleMatchParentHorizontalLayout;

public class SwipeInterceptorViewGroup extends SingleMatchParentHorizontalLayout {
    public final MordaStateNotifierImpl mSwipeInterceptor;

    public SwipeInterceptorViewGroup(Context context) {
        super(context);
        // Each constructor creates its own interceptor with argument 0, so the field is never null
        // after construction.
        this.mSwipeInterceptor = new MordaStateNotifierImpl(0);
    }

    public SwipeInterceptorViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mSwipeInterceptor = new MordaStateNotifierImpl(0);
    }

    public SwipeInterceptorViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mSwipeInterceptor = new MordaStateNotifierImpl(0);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        getContext();
        this.mSwipeInterceptor.getClass();
        return super.onInterceptTouchEvent(ev);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent ev) {
        this.mSwipeInterceptor.getClass();
        return super.onTouchEvent(ev);
    }

    public void setTouchListener(MotionEventListener listener) {
        this.mSwipeInterceptor.getClass();
    }
}
