package com.airbnb.lottie.model.animatable;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.yandex.iot.js.AbstractJsHandler;

import java.util.List;

/**
 * Keyframe animation factory whose inherited parser field must hold a List.
 */
public final class AnimatableFloatValueApp extends AbstractJsHandler {
    @Override
    public final FloatKeyframeAnimation createAnimation() {
        // Any non-List parser value fails here with ClassCastException.
        return new FloatKeyframeAnimation((List) this.parser);
    }

    public AnimatableFloatValueApp(Object o, int i) {
        super(o, i);
    }
}
