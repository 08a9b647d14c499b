/*
 * A coordinator layout whose whole subtree can be made to ignore touches through setTouchEnabled.
 */
package com.yandex.alice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AliceRootLayout extends CoordinatorLayout {
    public boolean mTouchEnabled = true;

    public AliceRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliceRootLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AliceRootLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without dispatching means neither this layout nor its children see the
        // event; refusing the down event also stops the rest of that gesture from being sent here.
        if (!mTouchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        mTouchEnabled = touchEnabled;
    }
}
