/*
 * Builds the 300 ms animator that finishes a path-driven animation. It freezes the artist's
 * current progress and velocity into a copy of its config, then animates from that path-driven
 * state to a resting state that callers may supply. OknyxLogo$Mediator also offers two separate
 * shared instances alongside the static builder.
 */
package com.yandex.quark.oknyx;

import com.yandex.alicekit.core.artist.FollowingShape;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;


import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;

public final class OknyxLogo$Mediator implements OknyxLogo {
    public static final OknyxLogo$Mediator INSTANCE = new OknyxLogo$Mediator();
    public static final OknyxLogo$Mediator SECONDARY_INSTANCE = new OknyxLogo$Mediator();

    public static OknyxAnimator createPathDrivenEnding(OknyxAnimationView view, OknyxAnimationData initialState, StateDataKeeperMutator mutator) {
        PathDrivenArtist pathDrivenArtist = view.mPathDrivenArtist;
        PathDrivenArtistConfig config = (PathDrivenArtistConfig) pathDrivenArtist.config;
        float startFraction = pathDrivenArtist.fraction;
        float startVelocityX = pathDrivenArtist.headVelocity.x;
        float startVelocityY = pathDrivenArtist.headVelocity.y;
        PointF startVelocity;
        // With no recorded head velocity, the vector from the head to the center is used instead.
        // For example, head (10, 0) and center (0, 0) give (-10, 0).
        if (startVelocityX == 0.0f && startVelocityY == 0.0f) {
            startVelocity = new PointF(pathDrivenArtist.center.x - pathDrivenArtist.head.x, pathDrivenArtist.center.y - pathDrivenArtist.head.y);
        } else {
            startVelocity = new PointF(startVelocityX, startVelocityY);
        }
        Path path = config.path;
        Interpolator pathInterpolator = config.pathInterpolator;
        Path scalePath = config.scalePath;
        int pathChunks = config.pathChunks;
        int fragmentsCount = config.fragmentsCount;
        float fragmentsSizeRatio = config.fragmentsSizeRatio;
        FollowingShape fragmentShape = config.fragmentShape;
        float scale = config.scale;
        PointF offset = config.offset;
        float tailFraction = config.tailFraction;
        float tailDecay = config.tailDecay;
        boolean cyclic = config.cyclic;
        Interpolator endingInterpolator = config.endingInterpolator;
        // The current config is copied field by field, followed by true, the captured start
        // fraction, 300 ms and the start velocity.
        PathDrivenArtistConfig pathDrivenArtistConfig = new PathDrivenArtistConfig(path, pathInterpolator, scalePath, pathChunks, fragmentsCount, fragmentsSizeRatio, fragmentShape, scale, offset, tailFraction, tailDecay, cyclic, true, endingInterpolator, startFraction, 300L, startVelocity);
        OknyxAnimationData pathDrivenState = new OknyxAnimationData(view.mData);
        ((OknyxAnimationData$PathDrivenOknyxObject) pathDrivenState.pathDriven).fraction = 0.0f;
        ((OknyxAnimationData$PathDrivenOknyxObject) pathDrivenState.pathDriven).config = pathDrivenArtistConfig;
        OknyxAnimator$Builder builder = new OknyxAnimator$Builder(view);
        builder.state(pathDrivenState);
        OknyxAnimator$StateTransition transition = OknyxAnimator.transitionBuilder();
        transition.duration = 300L;
        builder.transition(transition);
        // The mutator is optional; passing null adds no frame mutator.
        if (mutator != null) {
            builder.frameMutator(mutator);
        }
        // Without a given end state, the target is a copy of the path-driven state with the
        // gradient circle centered at size 68 and the helper circle centered and transparent.
        if (initialState == null) {
            initialState = new OknyxAnimationData(pathDrivenState);
            ((OknyxAnimationData$OknyxObject) initialState.gradientCircle).translateX = 0.0f;
            ((OknyxAnimationData$OknyxObject) initialState.gradientCircle).translateY = 0.0f;
            ((OknyxAnimationData$OknyxObject) initialState.gradientCircle).size = 68.0f;
            ((OknyxAnimationData$OknyxObject) initialState.helperCircle).alpha = 0.0f;
            ((OknyxAnimationData$OknyxObject) initialState.helperCircle).translateX = 0.0f;
            ((OknyxAnimationData$OknyxObject) initialState.helperCircle).translateY = 0.0f;
        }
        OknyxAnimator finish = builder.endingState(initialState);
        // The animated value spans the path still left plus the tail length of all fragments. For
        // example, start fraction 0.25, 3 fragments and tail fraction 0.1 give 0.75 + 0.3 = 1.05.
        finish.setFloatValues(0.0f, (1.0f - startFraction) + (((float) fragmentsCount) * tailFraction));
        return finish;
    }
}
