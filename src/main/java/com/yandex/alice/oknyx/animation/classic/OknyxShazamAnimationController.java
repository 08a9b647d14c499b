/*
 * Animates the view for AnimationState.SHAZAM in three phases: a starting transition out of the
 * zero state, a looping main animation, and an ending transition back to the zero state. Each
 * phase is an OknyxAnimator$Builder chain of states, transitions and pauses. Most steps copy the
 * previous state and only swap the shazamer path for another path, read from a string resource
 * through mUtils. During the main cycle two frame mutators are in play: one fed by setVoicePower
 * through mVoicePowerAnimator, the other driven by mVibrateAnimator, which doStartMainCycle
 * creates and doStopMainCycle cancels. Zero and base data are read once from the StateDataKeeper
 * in the constructor.
 */
package com.yandex.alice.oknyx.animation.classic;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.alice.oknyx.animation.OknyxAnimator$Builder;

import com.yandex.alice.oknyx.animation.LevelAnimator;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationControllerBase;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$MorphableOknyxObject;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$ShazamerObject;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxAnimator$State;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.quark.oknyx.OknyxAnimator;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.bl0$$ExternalSyntheticLambda0;

public final class OknyxShazamAnimationController extends OknyxAnimationControllerBase {

    @NonNull
    public final StateDataKeeper mStateDataKeeper;
    @NonNull
    public final OknyxViewUtils mUtils;

    /**
     * Null until doStartMainCycle runs. Each run replaces it with a new animator, and
     * doStopMainCycle cancels only the one currently held.
     */
    @Nullable
    public ValueAnimator mVibrateAnimator;
    @NonNull
    public final OknyxShazamAnimationController$VoicePowerFrameMutator mVoicePowerFrameMutator;
    @NonNull
    public final OknyxShazamAnimationController$VibrateFrameMutator mVibrateFrameMutator;
    /**
     * Built from mVoicePowerFrameMutator and 100 ms. setVoicePower sends it new levels, and
     * doStopMainCycle and setVoicePower reach its ValueAnimator through imageLoader.
     */
    @NonNull
    public final LevelAnimator mVoicePowerAnimator;
    @NonNull
    public final OknyxAnimationData mZeroState;
    @NonNull
    public final OknyxAnimationData mBaseState;
    @NonNull
    public final OknyxAnimationView mAnimationView;

    public OknyxShazamAnimationController(@NonNull final OknyxAnimationView view,
            @NonNull final StateDataKeeper stateDataKeeper) {
        mAnimationView = view;
        mStateDataKeeper = stateDataKeeper;
        // mAnimationView must already be assigned here, because its resources back the path
        // lookups that every mutator below performs.
        mUtils = new OknyxViewUtils(mAnimationView.getResources());
        mZeroState = mStateDataKeeper.getDefaultZeroStateData(AnimationState.SHAZAM);
        mBaseState = mStateDataKeeper.getDataForState(AnimationState.SHAZAM);

        // The mutators are created before mVoicePowerAnimator, which takes the voice power
        // mutator; the vibrate mutator receives this controller.
        mVoicePowerFrameMutator = new OknyxShazamAnimationController$VoicePowerFrameMutator();
        mVibrateFrameMutator = new OknyxShazamAnimationController$VibrateFrameMutator(this);
        mVoicePowerAnimator = new LevelAnimator(mVoicePowerFrameMutator, 100L);
    }

    @NonNull
    @Override
    public final OknyxAnimator createEndingTransitionAnimator(@NonNull final AnimationState newState) {
        final OknyxAnimationView view = mAnimationView;
        final OknyxAnimationData currentAnimationData = view.getData();
        // Starting from a copy of what the view shows now lets the exit begin from any point in
        // the main loop, rather than from a fixed frame.
        final OknyxAnimationData initialState = new OknyxAnimationData(currentAnimationData);
        final OknyxAnimator$Builder builder = new OknyxAnimator$Builder(view);
        builder.state(initialState);
        // Exit sequence: 100 ms back to the base state, a 250 ms hold, a jump to the simplified
        // line, 550 ms to the dotted line and a 50 ms hold. The morpher then reappears and its
        // sizes ease toward the zero state before the final jump to mZeroState.
        builder.transition(100L);
        builder.state(mBaseState);
        builder.pause(250L);
        builder.transition(0L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) { // line state
                data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_simplified);
            }
        });
        builder.transition(550L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) { // line state
                data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_dotted);
            }
        });
        builder.pause(50L);
        builder.transition(0L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) {
                // The morpher is shown at size 3 with full alpha and the zero-state path, and the
                // circle is set to 80. As a result, the following 250 ms step changes only the two
                // sizes toward mZeroState.
                OknyxAnimationData$MorphableOknyxObject morpher = data.morpher;
                morpher.isVisible = true;
                morpher.size = 3.0f;
                morpher.alpha = 1.0f;
                morpher.pathData = mZeroState.morpher.pathData;
                data.backgroundCircle.size = 80.0f;
            }
        });
        builder.transition(250L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) {
                data.morpher.size = mZeroState.morpher.size;
                data.backgroundCircle.size = mZeroState.backgroundCircle.size;
            }
        });
        builder.transition(0L);
        return builder.endingState(mZeroState);
    }

    @Nullable
    @Override
    public final OknyxAnimator createMainAnimator() {
        // Both frame mutators are registered with the builder before any state is added.
        final OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
        builder.frameMutator(mVoicePowerFrameMutator);
        builder.frameMutator(mVibrateFrameMutator);
        builder.state(mBaseState);
        // First half of the loop: 300 ms from the base state to the middle-top line, a 100 ms
        // hold, then 450 ms toward the state appended below.
        builder.transition(300L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) {
                data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_middle_top);
            }
        });
        builder.pause(100L);
        builder.transition(450L);
        final OknyxAnimationData$Mutator sourceLineMutator = new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) {
                data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_source);
            }
        };
        // Copy of the last state with the destination line, carrying the source line mutator
        final ArrayList useCases = (ArrayList) builder.mUseCases;
        final OknyxAnimationData previousData;
        // With an empty use-case list there is no state to copy, so no main animator is built and
        // the method returns null.
        if (!useCases.isEmpty()) {
            previousData = ((OknyxAnimator$State) TLocalIoTSource$$ExternalSyntheticOutline0.m_2(1, useCases)).data;
        } else {
            previousData = null;
        }
        if (previousData != null) {
            // The new state copies the data of the entry taken from the list and sets the
            // destination path. It is added straight to mUseCases rather than through
            // stateFromPrevious, so that sourceLineMutator travels with it in OknyxAnimator$State.
            final OknyxAnimationData destinationData = new OknyxAnimationData(previousData);
            final PathParser$PathDataNode[] destinationPath =
                    mUtils.getPathDataFromStringRes(R.string.path_shazam_line_destination);
            destinationData.shazamer.pathData = destinationPath;
            useCases.add(new OknyxAnimator$State(destinationData, sourceLineMutator));
            // The second half mirrors the first: 300 ms to the middle-bottom line, a 100 ms hold,
            // then 450 ms to the destination line.
            builder.transition(300L);
            builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
                @Override
                public void mutate(@NonNull final OknyxAnimationData data) {
                    data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_middle_bottom);
                }
            });
            builder.pause(100L);
            builder.transition(450L);
            final OknyxAnimator mainAnimator = builder.endingStateFromPrevious(new OknyxAnimationData$Mutator() {
                @Override
                public void mutate(@NonNull final OknyxAnimationData data) {
                    data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_destination);
                }
            });
            // RESTART repeats from the base state on each pass. One pass holds
            // 300+100+450+300+100+450 = 1700 ms of transitions and holds.
            mainAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mainAnimator.setRepeatMode(ValueAnimator.RESTART);
            return mainAnimator;
        }
        bl0$$ExternalSyntheticLambda0.m$6();
        return null;
    }

    @NonNull
    @Override
    public final OknyxAnimator createStartingTransitionAnimator(@NonNull final AnimationState oldState) {
        final OknyxAnimator$Builder builder = new OknyxAnimator$Builder(mAnimationView);
        // Entry sequence: 200 ms shrinking the morpher to 3 while the circle grows to the base
        // size, then an instant swap to the shazamer line. After that come 100 ms to the trimmed
        // line and 100 ms to the simplified line, 400 ms in all.
        builder.state(mZeroState);
        builder.transition(200L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) {
                data.morpher.size = 3.0f;
                data.backgroundCircle.size = mBaseState.backgroundCircle.size;
            }
        });
        builder.transition(0L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) {
                // The morpher is hidden and the shazamer shown in one zero-length step, so the
                // shapes swap when the morpher reaches size 3. The ending transition brings the
                // morpher back at that same size.
                data.morpher.isVisible = false;

                final OknyxAnimationData$ShazamerObject shazamer = data.shazamer;
                shazamer.isVisible = true;
                shazamer.alpha = 1.0f;
                shazamer.size = mBaseState.shazamer.size;
                shazamer.paintStyle = Paint.Style.STROKE;
                shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_dotted);
                shazamer.slavesOnDuty = false;
            }
        });
        builder.transition(100L);
        builder.stateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) { // line state
                data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_trimmed);
            }
        });
        builder.transition(100L);
        return builder.endingStateFromPrevious(new OknyxAnimationData$Mutator() {
            @Override
            public void mutate(@NonNull final OknyxAnimationData data) { // line state
                data.shazamer.pathData = mUtils.getPathDataFromStringRes(R.string.path_shazam_line_simplified);
            }
        });
    }

    @Override
    public final void doStartMainCycle() {
        super.doStartMainCycle();
        // Three keyframes: a start value read from index 1 of mVoicePowerAnimator.systemCallbacks,
        // then 0, then 10. With REVERSE, one 900 ms pass runs that path forward and the next runs
        // it back, each pass decelerating.
        mVibrateAnimator = ValueAnimator.ofFloat(((float[]) mVoicePowerAnimator.systemCallbacks)[1], 0.0f, 10.0f);

        mVibrateAnimator.setDuration(900L);
        mVibrateAnimator.addUpdateListener(mVibrateFrameMutator);
        mVibrateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mVibrateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mVibrateAnimator.setInterpolator(new DecelerateInterpolator());
        mVibrateAnimator.start();
    }

    @Override
    public final void doStopMainCycle() {
        // The null check covers a stop that arrives before any start.
        super.doStopMainCycle();
        ((ValueAnimator) mVoicePowerAnimator.imageLoader).cancel();
        if (mVibrateAnimator != null) {
            mVibrateAnimator.cancel();
        }
    }

    @Override
    public final void setVoicePower(final float volume) {
        // Volume is boosted by 1.5 and capped only from above: 0.4 gives 0.6, and 0.8 gives 1.2,
        // which becomes 1.0. Negative input stays negative.
        float canalizedVolume = volume * 1.5f;
        if (canalizedVolume > 1.0f) {
            canalizedVolume = 1.0f;
        }
        // Each new level reuses the interpolator and duration already set on the animator held in
        // imageLoader.
        final ValueAnimator voicePowerValueAnimator = (ValueAnimator) mVoicePowerAnimator.imageLoader;
        mVoicePowerAnimator.animateTo(canalizedVolume, voicePowerValueAnimator.getInterpolator(),
                voicePowerValueAnimator.getDuration());
    }
}
