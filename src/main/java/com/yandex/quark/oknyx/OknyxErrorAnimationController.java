/*
 * Plays the looping error animation for the assistant button. createMainAnimator loads the error
 * config from resources and writes its path-driven settings into the shared base state from the
 * state keeper. It then builds an animator that runs a path-following background mutator and a
 * colour mutator from that state back to the same state, repeating. There is no entry transition
 * into this state.
 */
package com.yandex.quark.oknyx;

import android.content.res.Resources;
import android.graphics.Path;
import android.view.animation.Interpolator;



public final class OknyxErrorAnimationController extends OknyxIdlerAnimationController {
    /**
     * Built once per controller and added to every main animator, so animators share it.
     */
    public final OknyxAnimationViewLambda0 colorBgMutator = new OknyxAnimationViewLambda0(1);
    public final PathDrivenConfigs pathDrivenConfigs;

    public OknyxErrorAnimationController(OknyxAnimationView animationView, PathDrivenConfigs pathDrivenConfigs, StateDataKeeper stateDataKeeper) {
        // Ties this controller to the ALICE_ERROR state for the parent's state lookups.
        super(animationView, AnimationState.ALICE_ERROR, pathDrivenConfigs, stateDataKeeper);
        this.pathDrivenConfigs = pathDrivenConfigs;
    }

    @Override
    public OknyxAnimator createStartingTransitionAnimator(AnimationState nextState) {
        // Returns null so that no starting transition plays when another state is entered from
        // here.
        return null;
    }

    @Override // com.yandex.quark.oknyx.OknyxIdlerAnimationController
    public OknyxAnimator createMainAnimator() {
        OknyxAnimationView oknyxAnimationView = this.animationView;
        Resources resources = oknyxAnimationView.getResources();
        PathDrivenConfigs$Config errorConfig = this.pathDrivenConfigs.createErrorConfig(resources);
        AnimationState animationState = (AnimationState) this.oknyxStyle;
        StateDataKeeper aliceMenuActionsHandler = this.stateDataKeeper;
        OknyxAnimationData baseState = aliceMenuActionsHandler.getBaseState(animationState);
        // Assigns the error config into the base state object held by the keeper, which changes
        // that shared object and does not build a copy.
        PathDrivenArtistConfig pathDrivenConfig = ((OknyxAnimationData$PathDrivenOknyxObject) baseState.pathDriven).config = errorConfig.pathDriven;
        PathDrivenConfigs$BgMovingConfig bgMovingConfig = errorConfig.background;
        Path path = bgMovingConfig.path;
        Interpolator interpolator = bgMovingConfig.interpolator;
        PathBgMutator mutator = new PathBgMutator(68.0f, path, interpolator, null);
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(oknyxAnimationView);
        builder.frameMutator(mutator);
        builder.frameMutator(this.colorBgMutator);
        // The same state object serves as start and end, so each repeat begins where the last one
        // stopped.
        builder.state(baseState);
        builder.transition(pathDrivenConfig.duration);
        OknyxAnimator build = builder.endingState(baseState);
        build.setRepeatCount(-1);
        // The mutator is also registered as an update listener, so it gets per-frame updates as
        // well as running as a frame mutator.
        build.addUpdateListener(mutator);
        return build;
    }
}
