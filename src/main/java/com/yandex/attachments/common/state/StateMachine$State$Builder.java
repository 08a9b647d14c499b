/*
 * Holds the values later copied into a state, but the view-taking form also works as a one-shot
 * touch-direction detector. Its constructor stores a dead-zone threshold in mVideoUiAlpha. move()
 * then compares each movement against it until mIsPlay records that the direction is decided.
 */
package com.yandex.attachments.common.state;

import android.util.TypedValue;

import com.yandex.alice.views.VerticalRecyclerView;

public final class StateMachine$State$Builder {

    public final Object mStateName;

    public float mVideoUiAlpha;

    public float mProgressAlpha;

    public float mViewerUiAlpha;

    public boolean mShowSystemUi;

    public boolean mIsPlay;

    public StateMachine$State$Builder(final String stateName) {
        mStateName = stateName;
    }

    public StateMachine$State$Builder(final VerticalRecyclerView videoView) {
        mStateName = videoView;
        // Converts 3.333 dp into pixels for the display's density.
        mVideoUiAlpha = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3.333f, videoView.getContext().getResources().getDisplayMetrics());
    }

    // Decides once per gesture whether the movement is mostly horizontal; if so, the parent may not intercept touches.
    public void move(final float dx, final float dy) {
        if (!mIsPlay) {
            final float sum = Math.abs(dx) - Math.abs(dy);
            // Example: with a 10 px threshold, dx=12 and dy=5 give 7, so nothing is decided yet
            // and a later call tries again.
            if (Math.abs(sum) < mVideoUiAlpha) {
                return;
            }
            // A mostly vertical move, such as dx=2 and dy=17 giving -15, skips this branch but
            // still locks the decision below. The parent may then keep intercepting.
            if (sum > mVideoUiAlpha) {
                mShowSystemUi = true;
                ((VerticalRecyclerView) mStateName).requestDisallowInterceptTouchEvent(true);
            }
            mIsPlay = true;
        }
    }
}
