/*
 * A HorizontalScrollView that fills its viewport and forwards scroll changes to a single listener.
 * It can refuse user scrolling and drives programmatic auto-scroll through its AutoScroller. After
 * user scrolling is turned back on, it waits for a fresh touch-down before intercepting again.
 */
package com.yandex.browser.tabs.header.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public class TabHeaderScrollView extends HorizontalScrollView {
    public final TabHeaderScrollView$AutoScroller mAutoScroller;
    public ViewTreeObserver.OnScrollChangedListener mScrollListener;
    public boolean mUserScrollEnabled;
    public boolean mUserScrollWaitForDown;

    public TabHeaderScrollView(Context context) {
        super(context);
        this.mUserScrollEnabled = true;
        this.mAutoScroller = new TabHeaderScrollView$AutoScroller(this);
        new Rect();
    }

    public TabHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mUserScrollEnabled = true;
        this.mAutoScroller = new TabHeaderScrollView$AutoScroller(this);
        new Rect();
    }

    public TabHeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mUserScrollEnabled = true;
        this.mAutoScroller = new TabHeaderScrollView$AutoScroller(this);
        new Rect();
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        // Stretches the child to at least the viewport width when the tabs are narrower than the
        // view.
        setFillViewport(true);
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setOnScrollListener(ViewTreeObserver.OnScrollChangedListener listener) {
        this.mScrollListener = listener;
    }

    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.mScrollListener != null) {
            this.mScrollListener.onScrollChanged();
        }
    }

    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, it never intercepts, which leaves every touch to the children.
        if (!this.mUserScrollEnabled) {
            return false;
        }
        // After re-enabling, events are refused until an ACTION_DOWN (0), so a gesture that began
        // while disabled is not taken over midway.
        if (this.mUserScrollWaitForDown) {
            if (ev.getActionMasked() == 0) {
                this.mUserScrollWaitForDown = false;
            } else {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setUserScrollEnabled(boolean enabled) {
        // The wait is armed only on a false-to-true change; repeated enabling leaves it untouched.
        if (!this.mUserScrollEnabled && enabled) {
            this.mUserScrollWaitForDown = true;
        }
        this.mUserScrollEnabled = enabled;
    }

    public void setScrollVelocity(float pixelsPerSecond) {
        TabHeaderScrollView$AutoScroller autoScroller = this.mAutoScroller;
        autoScroller.mScrollVelocity = pixelsPerSecond;
        // If the loop is already running, only the velocity changes and takes effect on the next
        // frame. Starting resets mLastUpdatedTime so the first step does not count idle time. A
        // velocity of 0 stops the loop at its next run.
        if (!autoScroller.mIsRunning) {
            autoScroller.mIsRunning = true;
            autoScroller.mLastUpdatedTime = SystemClock.uptimeMillis();
            autoScroller.scrollView.postOnAnimation(autoScroller);
        }
    }
}
