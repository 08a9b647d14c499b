/*
 * Animator update listener serving one of two targets, picked by the constructor used: classId 0
 * drives the crop brick's scale from the animated value and redraws it, any other value feeds a
 * client's callback with a number computed from the animated fraction and the stored endpoints.
 */
package com.yandex.attachments.common.ui.crop;

import android.animation.ValueAnimator;

import com.galraro.mvi.Store$wireWith$3;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.util.Icons;

public final class AdvancedCropBrick$AnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final float mFrom;
    private final float mTo;
    private final int classId;
    private final Object target;

    public AdvancedCropBrick$AnimationListener(final AdvancedCropBrick brick, final float from, final float to) {
        classId = 0;
        target = brick;

        mFrom = from;
        mTo = to;
    }

    public AdvancedCropBrick$AnimationListener(final float from, final float to, final MapiClientImpl client) {
        classId = 1;
        target = client;

        mFrom = from;
        mTo = to;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation)
    {
        switch (classId)
        {
            case 0:
                final AdvancedCropBrick crop = (AdvancedCropBrick) target;
                // mTo acts as a delta, not an end value: from 0.5, to 0.1 and animated value 1
                // give scale 0.6.
                crop.mScale = mFrom + mTo * (float) animation.getAnimatedValue();
                crop.updateImageMatrix();
                break;
            default:
                final MapiClientImpl api = (MapiClientImpl) target;

                final float progress = animation.getAnimatedFraction();
                // The fraction is passed together with the points (0, mFrom) and (1, mTo).
                final float interpolatedVal = Icons.getYByTwoPoints(0f, mFrom, 1f, mTo, progress);
                ((Store$wireWith$3) api.baseClient).invoke(interpolatedVal, Boolean.FALSE);
                break;
        }
    }
}
