/*
 * A ViewPager that intercepts every touch event while its recorded scroll state is 1 or 2, and
 * that can hand its touch handling to an outside GestureDetector. mPagerScrollState starts at 0
 * and is reset to 0 here when a gesture ends; the listener added in each constructor is given this
 * pager. While the superclass's intercept logic runs, scrollTo calls are dropped, so that logic
 * cannot move the pages.
 */
package com.yandex.browser.firstscreen.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.yandex.attachments.common.pager.GalleryBrick;

public class ViewPagerWithGestureDetector extends ViewPager {
    public GestureDetector mGestureDetector;
    public boolean mIsDraggedInIntercept;
    public int mPagerScrollState;

    public ViewPagerWithGestureDetector(Context context) {
        super(context);
        this.mPagerScrollState = 0;
        addOnPageChangeListener(new GalleryBrick.PageChangedListener(this, 1));
    }

    public ViewPagerWithGestureDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mPagerScrollState = 0;
        addOnPageChangeListener(new GalleryBrick.PageChangedListener(this, 1));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // In states 1 and 2, the superclass check is skipped and children get no events.
        if (this.mPagerScrollState == 1 || this.mPagerScrollState == 2) {
            return true;
        }
        // The flag is set only for the duration of the super call, so scrollTo ignores moves made
        // from inside it.
        this.mIsDraggedInIntercept = true;
        boolean result = super.onInterceptTouchEvent(event);
        this.mIsDraggedInIntercept = false;
        return result;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int actionMasked = ev.getAction();
        // Action values 1 and 3 are up and cancel, which end the gesture, so the state returns to
        // 0.
        if (actionMasked == 1 || actionMasked == 3) {
            this.mPagerScrollState = 0;
        }
        // Once a detector is set, it consumes every event and the pager's own drag paging is
        // bypassed.
        if (this.mGestureDetector != null) {
            this.mGestureDetector.onTouchEvent(ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final void scrollTo(int x, int y) {
        if (this.mIsDraggedInIntercept) {
            return;
        }
        super.scrollTo(x, y);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.mGestureDetector = gestureDetector;
    }
}
