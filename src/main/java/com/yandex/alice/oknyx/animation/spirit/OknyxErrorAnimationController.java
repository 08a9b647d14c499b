/*
 * Drives the looping error animation on top of the path-driven controller base. Each call to
 * createMainAnimator creates an error config from the view's resources and attaches its
 * path-driven config to a base state. That state then plays over the config's duration with two
 * frame mutators: one moves the background along the config's path and the other tints it a random
 * color. No starting transition is supplied.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.animation.ValueAnimator;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig;
import com.yandex.quark.oknyx.OknyxAnimator;

public final class OknyxErrorAnimationController extends OknyxPathDrivenAnimationController {

    /**
     * Kept here as well as passed to the superclass, because createMainAnimator calls
     * createErrorConfig on it.
     */
    @NonNull public final PathDrivenConfigs pathDrivenConfigs;
    @NonNull public final OknyxAnimationData$Mutator colorBgMutator;

    public OknyxErrorAnimationController(@NonNull OknyxAnimationView view, @NonNull PathDrivenConfigs pathDrivenConfigs,
                                         @NonNull StateDataKeeper stateDataKeeper) {
        super(view, AnimationState.ALICE_ERROR, pathDrivenConfigs, stateDataKeeper);
        this.pathDrivenConfigs = pathDrivenConfigs;
        // Each time it is applied, the background circle gets a new tint from
        // OknyxCirclesColorEmitter.Companion.getRandomColor. Unlike bgMutator, it is not added as
        // an update listener.
        colorBgMutator = state ->
                state.backgroundCircle.setBackgroundTint(OknyxCirclesColorEmitter.Companion.getRandomColor());
    }

    @NonNull
    @Override
    public final OknyxAnimator createMainAnimator() {
        final OknyxAnimationView animationView = this.animationView;
        final Resources resources = animationView.getResources();
        final PathDrivenConfigs$Config config = pathDrivenConfigs.createErrorConfig(resources);
        // state is the error state given to the superclass; the config and base state are created
        // again on every call.
        final OknyxAnimationData baseState = stateDataKeeper.getBaseState(state);

        final PathDrivenArtistConfig pathDriven = config.pathDriven;
        // The path-driven config is placed on the base state before the builder takes it, and its
        // duration also sets the segment length.
        baseState.pathDriven.config = pathDriven;

        final PathDrivenConfigs$BgMovingConfig background = config.background;
        final PathBgMutator bgMutator = new PathBgMutator(background.path, background.interpolator);

        final OknyxAnimator$Builder group = new OknyxAnimator$Builder(animationView);
        group.frameMutator(bgMutator);
        group.frameMutator(colorBgMutator);
        group.state(baseState);
        group.transition(pathDriven.getDuration());
        // Start and end are the same state, so the motion comes from the mutators; the repeat
        // count makes the animator loop without end.
        final OknyxAnimator animator = group.endingState(baseState);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(bgMutator);
        return animator;
    }

    @Nullable
    @Override
    public final OknyxAnimator createStartingTransitionAnimator(@NonNull AnimationState previousState) {
        // Returns null for every previous state, so this controller supplies no starting
        // transition.
        return null;
    }

}
