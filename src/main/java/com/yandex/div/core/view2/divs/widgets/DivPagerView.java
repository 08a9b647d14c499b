/*
 * Wraps a ViewPager2 in a frame and lets an owner-installed listener claim touch streams before
 * the frame's default interception. Each setter call replaces the listener, and null turns it off.
 */
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/** The pager widget: a frame holding the ViewPager2 that pages through the items. */
public class DivPagerView extends FrameLayout {
    private final ViewPager2 viewPager;
    private OnInterceptTouchEventListener onInterceptTouchEventListener;

    public DivPagerView(Context context) {
        super(context);
        viewPager = new ViewPager2(context);
        // The pager fills the frame both ways.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        onInterceptTouchEventListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        OnInterceptTouchEventListener listener = onInterceptTouchEventListener;
        // A true answer intercepts at once; a false answer or no listener falls back to the
        // FrameLayout behaviour.
        if (listener != null && listener.onInterceptTouchEvent(this, event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
