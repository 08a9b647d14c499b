package com.yandex.alice.oknyx.animation.classic;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.StaticStateAnimationController;

/**
 * Static state controller built from the zero and base data of a single animation state.
 */
public abstract class OknyxSimpleAnimationController extends StaticStateAnimationController {

    /**
     * Every subclass is built from the zero and base data of its one state, with the same 250 ms
     * value passed to the base.
     */
    public OknyxSimpleAnimationController(final OknyxAnimationView animationView, final StateDataKeeper stateDataKeeper, final AnimationState state) {
        super(animationView, stateDataKeeper.getDefaultZeroStateData(state), stateDataKeeper.getDataForState(state), 250L);
    }
}
