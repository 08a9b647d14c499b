package com.airbnb.lottie.model.animatable;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

/**
 * Keyframe animation factory over a list of float keyframes.
 */
public final class AnimatableFloatValueApp extends BaseAnimatableValue<Float, Float> {
    @Override
    public final FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }

    public AnimatableFloatValueApp(Object o, int i) {
        // Any non-List value fails here with ClassCastException.
        super((List) o);
    }
}
