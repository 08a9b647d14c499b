/*
 * Builds animators for path-driven states, choosing the config by the ordinal of the state given
 * at construction. The main animator loops forever over a busy, shazam or error config, and a
 * starting transition exists only for busy and shazam. The ending transition is always delegated
 * to createPathDrivenEnding. Each built animator writes its config into the base state from the
 * shared StateDataKeeper and drives the background with a PathBgMutator, registered both as a
 * frame mutator and as an update listener.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.view.animation.LinearInterpolator;

import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;
import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.quark.oknyx.OknyxAnimator;
import com.yandex.yazeka.R;

import yads.StateFallback$$ExternalSyntheticLambda0;

public class OknyxPathDrivenAnimationController extends OknyxAnimationControllerBase {
    public final OknyxAnimationView animationView;
    /**
     * This is fixed at construction, and the main and starting animator methods dispatch on its
     * ordinal.
     */
    public final AnimationState state;
    public final PathDrivenConfigs pathDrivenConfigs;
    public final StateDataKeeper stateDataKeeper;

    public OknyxPathDrivenAnimationController(OknyxAnimationView animationView,
            AnimationState state,
            PathDrivenConfigs pathDrivenConfigs,
            StateDataKeeper stateDataKeeper) {
        this.animationView = animationView;
        this.state = state;
        this.pathDrivenConfigs = pathDrivenConfigs;
        this.stateDataKeeper = stateDataKeeper;
    }

    @Override
    public OknyxAnimator createMainAnimator() {
        PathDrivenConfigs$Config config;
        // dispatch on state ordinals: busy, shazam and error configs
        switch (state.ordinal()) {
            case 2:
                // The main loop passes true to the config builders, while the starting transition
                // passes false together with the start resources.
                config = pathDrivenConfigs.createBusyConfigImpl(animationView.getResources(), R.raw.path_driven_alice_busy, true);
                break;
            case 6:
                config = pathDrivenConfigs.createShazamConfigImpl(animationView.getResources(), R.raw.path_driven_alice_shazam, true);
                break;
            case 9:
                config = pathDrivenConfigs.createErrorConfig(animationView.getResources());
                break;
            default:
                // Any other state reports through the fallback and yields no animator, so callers
                // must handle a null result.
                StateFallback$$ExternalSyntheticLambda0.onUnsupportedState();
                return null;
        }

        PathDrivenArtistConfig pathDrivenArtistConfig = config.pathDriven;
        OknyxAnimationData oknyxAnimationData = stateDataKeeper.getBaseState(state);
        oknyxAnimationData.pathDriven.config = pathDrivenArtistConfig;
        // Unlike in the starting transition, the looping background mutator also receives the
        // scale path.
        PathBgMutator pathBgMutator = new PathBgMutator(config.background.path, config.background.interpolator, config.background.scalePath);
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
        builder.frameMutator(pathBgMutator);
        builder.state(oknyxAnimationData);
        OknyxAnimator$StateTransition transition = OknyxAnimator.stateTransitionBuilder();
        transition.duration = pathDrivenArtistConfig.getDuration();
        // A linear interpolator keeps progress proportional to time, so each repeat runs at an
        // even speed with no easing where one cycle meets the next.
        transition.interpolator = new LinearInterpolator();
        builder.transition(transition);
        OknyxAnimator animator = builder.endingState(oknyxAnimationData);
        // A repeat count of -1 means infinite, and mode 1 is ValueAnimator.RESTART, so each cycle
        // runs again from its start.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.addUpdateListener(pathBgMutator);
        return animator;
    }

    @Override
    public OknyxAnimator createStartingTransitionAnimator(AnimationState lastState) {
        PathDrivenConfigs$Config config;
        // Only busy and shazam have start resources; error and every other state fall through to
        // null.
        switch (state.ordinal()) {
            case 2:
                config = pathDrivenConfigs.createBusyConfigImpl(animationView.getResources(), R.raw.path_driven_alice_busy_start, false);
                break;
            case 6:
                config = pathDrivenConfigs.createShazamConfigImpl(animationView.getResources(), R.raw.path_driven_alice_shazam_start, false);
                break;
            default:
                config = null;
                break;
        }

        if (config == null) {
            // A null result means this state has no starting transition; lastState is never
            // consulted.
            return null;
        } else {
            PathDrivenArtistConfig pathDrivenArtistConfig = config.pathDriven;
            OknyxAnimationData oknyxAnimationData = stateDataKeeper.getBaseState(state);
            oknyxAnimationData.pathDriven.config = pathDrivenArtistConfig;
            PathBgMutator pathBgMutator = new PathBgMutator(config.background.path, config.background.interpolator);
            OknyxAnimator$Builder builder = new OknyxAnimator$Builder(animationView);
            builder.frameMutator(pathBgMutator);
            builder.state(oknyxAnimationData);
            OknyxAnimator$StateTransition transition = OknyxAnimator.stateTransitionBuilder();
            // No interpolator is set here, so the transition builder's own default applies.
            transition.duration = pathDrivenArtistConfig.getDuration();
            builder.transition(transition);
            OknyxAnimator animator = builder.endingState(oknyxAnimationData);
            animator.addUpdateListener(pathBgMutator);
            return animator;
        }
    }

    @Override
    public final OknyxAnimator createEndingTransitionAnimator(AnimationState state) {
        return LibBroHost.createPathDrivenEnding(animationView, null, null);
    }
}
