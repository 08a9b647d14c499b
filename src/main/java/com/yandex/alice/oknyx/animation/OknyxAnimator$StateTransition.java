/*
 * Per-state transition settings: an optional interpolator, a weight summed across states, and a
 * duration.
 */
package com.yandex.alice.oknyx.animation;

import android.view.animation.BaseInterpolator;

import androidx.annotation.Nullable;

public final class OknyxAnimator$StateTransition {
    @Nullable
    public BaseInterpolator interpolator;
    public float weight;
    public long duration;
}
