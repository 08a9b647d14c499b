package com.yandex.browser.base.utils;

import android.view.animation.Interpolator;

/**
 * Linear within [lowerBound, upperBound] and flat outside it: input up to lowerBound gives 0,
 * input from upperBound on gives maxValue.
 */
public class BoundedInterpolator implements Interpolator {
    private final float mLowerBound;
    private final float mUpperBound;
    private final float mMaxValue;

    public BoundedInterpolator(float lowerBound, float upperBound, float maxValue) {
        mLowerBound = lowerBound;
        mUpperBound = upperBound;
        mMaxValue = maxValue;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= mLowerBound) {
            return 0.0f;
        }
        if (input >= mUpperBound) {
            return mMaxValue;
        }
        return mMaxValue * (input - mLowerBound) / (mUpperBound - mLowerBound);
    }
}
