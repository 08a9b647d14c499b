package com.yandex.alice;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The two fragment containers of the Alice activity: the first and second child of the root frame
 * (the alice_root frame that the root view provider holds). bringToFront(n) brings container n (1 or 2) to the front
 * and makes it the active one; the other is the inactive one. The active container starts as 1.
 */
public final class FragmentViewSwitcher {

    public final FragmentActivity mActivity;
    public final FrameLayout mRoot;
    private ViewGroup mFirst;
    private ViewGroup mSecond;
    private int mActive = 1;

    public FragmentViewSwitcher(FragmentActivity activity, FrameLayout root) {
        mActivity = activity;
        mRoot = root;
    }

    private ViewGroup container(int n) {
        // Read once, before bringToFront reorders the root's children.
        if (mFirst == null) {
            mFirst = (ViewGroup) mRoot.getChildAt(0);
            mSecond = (ViewGroup) mRoot.getChildAt(1);
        }
        return n == 1 ? mFirst : mSecond;
    }

    public ViewGroup getActiveContainer() {
        return container(mActive);
    }

    public ViewGroup getInactiveContainer() {
        return container(3 - mActive);
    }

    public Fragment getActiveFragment() {
        return mActivity.getSupportFragmentManager().findFragmentById(getActiveContainer().getId());
    }

    public Fragment getInactiveFragment() {
        return mActivity.getSupportFragmentManager().findFragmentById(getInactiveContainer().getId());
    }

    public void bringToFront(int n) {
        mActive = n;
        container(n).bringToFront();
    }

    /** Shades the inactive container beneath the active one with black of the given alpha (0-255). */
    public void updateShadowAlpha(int alpha) {
        getInactiveContainer().setForeground(alpha == 0 ? null : new ColorDrawable(Color.argb(alpha, 0, 0, 0)));
    }
}
