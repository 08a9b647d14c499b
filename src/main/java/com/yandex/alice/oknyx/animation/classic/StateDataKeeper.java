/*
 * Holds the classic animation presets: static OknyxAnimationData templates that set size,
 * visibility and alpha for the view's layers, plus two lookups that turn an AnimationState into a
 * new instance. getDataForState builds from the template that matches the state, then adds a
 * vector path loaded from a string resource through mUtils. getDefaultZeroStateData always builds
 * from DEFAULT_ZERO_STATE and chooses only the morpher's path resource. Both lookups switch on the
 * enum ordinal, so the order of the AnimationState constants decides which template and path each
 * state gets.
 */
package com.yandex.alice.oknyx.animation.classic;

import android.content.Context;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$MorphableOknyxObject;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.yazeka.R;

import yads.UnexpectedCase$$ExternalSyntheticLambda0;

public final class StateDataKeeper {
    /**
     * Built from the Context's resources in the constructor; both lookups call it on every request
     * to turn a string resource into path data.
     */
    public final OknyxViewUtils mUtils;

    /**
     * Shared starting layout for every zero-state instance: layers that later fade or grow start
     * at full alpha, and the shazamer starts at size 0.
     */
    public static final OknyxAnimationData DEFAULT_ZERO_STATE = new OknyxAnimationData(
        state -> {
            // Takes whatever morpher size the state already holds at this point, so the background
            // follows the morpher instead of a fixed number.
            state.backgroundCircle.size = state.morpher.size;
            state.backgroundCircle.isVisible = true;

            state.recognizedCircle.alpha = 1f;
            state.submitProgressCircle.alpha = 1f;

            state.shazamer.size = 0;
            state.shazamer.alpha = 1f;

            state.microphoneIndicator.alpha = 1f;

            //убираем весь старый визуал кроме фона
            state.morpher.isVisible = false;
            state.busy.isVisible = false;
            state.morphableDelimiter.isVisible = false;
            state.microphoneIndicator.alpha = 1f;
        });

    /**
     * Used for ordinals 0 and 1, and through ERROR_STATE for 9 and 10: a 152 background around a
     * 144 morpher, with the microphone indicator hidden.
     */
    public static final OknyxAnimationData IDLER_STATE = new OknyxAnimationData(
        state -> {
            state.backgroundCircle.size = 152.0f;

            state.morpher.size = 144.0f;
            state.morpher.isVisible = true;

            state.microphoneIndicator.isVisible = false;
        });

    /**
     * Ordinal 4 template: a 144 background, a 124 morpher and the microphone indicator shown at
     * 24.
     */
    public static final OknyxAnimationData VOCALIZER_STATE = new OknyxAnimationData(
        state -> {
            state.backgroundCircle.size = 144.0f;

            state.morpher.size = 124.0f;
            state.morpher.isVisible = true;

            state.microphoneIndicator.isVisible = true;
            state.microphoneIndicator.size = 24.0f;
        });

    /**
     * Ordinal 3 template: the morpher is dimmed to alpha 0.4, the shazamer is set to 94 with its
     * angle reset to 0, and the microphone indicator is larger at 32.
     */
    public static final OknyxAnimationData RECOGNIZER_STATE = new OknyxAnimationData(
        state -> {
            state.backgroundCircle.size = 152.0f;

            state.morpher.size = 124.0f;
            state.morpher.isVisible = true;
            state.morpher.alpha = .4f;

            state.shazamer.size = 94.0f;
            state.shazamer.angle = 0.0f;

            state.microphoneIndicator.isVisible = true;
            state.microphoneIndicator.size = 32.0f;
        });

    /**
     * Ordinal 6 template, and the only one where the morpher (44) is larger than the background
     * circle (32).
     */
    public static final OknyxAnimationData SHAZAMER_STATE = new OknyxAnimationData(
        state -> {
            state.backgroundCircle.size = 32.0f;

            state.morpher.size = 44.0f;
            state.morpher.isVisible = true;

            state.microphoneIndicator.isVisible = true;
        });

    /**
     * Ordinal 2 template: it sets nothing on the morpher; instead it shows the busy layer at 54
     * and the delimiter, and dims the microphone indicator to 0.45.
     */
    public static final OknyxAnimationData BUSY_STATE = new OknyxAnimationData(
        state -> {
            state.backgroundCircle.size = 144.0f;

            state.microphoneIndicator.isVisible = true;
            state.microphoneIndicator.size = 24.0f;
            state.microphoneIndicator.alpha = .45f;

            state.busy.isVisible = true;
            state.busy.size = 54.0f;
            state.morphableDelimiter.isVisible = true;
        });

    /**
     * Ordinal 5 template: a small 48 morpher and a 16 microphone indicator; the helper indicator
     * circle is made visible at size 8 but with alpha 0.
     */
    public static final OknyxAnimationData COUNTDOWN_STATE = new OknyxAnimationData(
            state -> {
                state.backgroundCircle.size = 144.0f;

                state.morpher.size = 48.0f;
                state.morpher.isVisible = true;

                state.microphoneIndicator.isVisible = true;
                state.microphoneIndicator.size = 16.0f;

                state.helperIndicatorCircle.alpha = 0.0f;
                state.helperIndicatorCircle.size = 8.0f;
                state.helperIndicatorCircle.isVisible = true;
            });

    /**
     * Shared by ordinals 7 and 8, which differ only in the morpher path they load.
     */
    public static final OknyxAnimationData SUBMIT_TEXT_STATE = new OknyxAnimationData(
        state -> {
            state.backgroundCircle.size = 144.0f;

            state.microphoneIndicator.isVisible = true;
            state.microphoneIndicator.size = 16.0f;
            state.microphoneIndicator.alpha = 0.45f;

            state.submitProgressCircle.size = 54.0f;
            state.submitProgressCircle.alpha = 0.8f;
            state.morphableDelimiter.size = 64.0f;
            state.morphableDelimiter.isVisible = true;
        });

    /**
     * Made with copy from IDLER_STATE and a lambda that changes nothing, so the error ordinals 9
     * and 10 get the idler layout under their own name.
     */
    public static final OknyxAnimationData ERROR_STATE = IDLER_STATE.copy(
        state -> {
        });

    public StateDataKeeper(Context context) {
        mUtils = new OknyxViewUtils(context.getResources());
    }

    /**
     * @return Инстанс с данными для конкретного состояния.
     */
    public final OknyxAnimationData getDataForState(final AnimationState animationState) {
        // Each case builds from one template, sets the path on the layer that draws it and returns
        // the new instance. For example, ordinal 4 gives a VOCALIZER_STATE-based instance whose
        // morpher draws path_square.
        switch (animationState.ordinal()) {
            case 0: {
                OknyxAnimationData idleState = new OknyxAnimationData(IDLER_STATE);
                idleState.morpher.pathData = mUtils.getPathDataFromStringRes(R.string.path_alice);
                return idleState;
            }

            case 1: {
                // Same template as ordinal 0; only the microphone path differs.
                OknyxAnimationData listenerState = new OknyxAnimationData(IDLER_STATE);
                listenerState.morpher.pathData =
                    mUtils.getPathDataFromStringRes(R.string.path_microphone);
                return listenerState;
            }

            case 2: {
                OknyxAnimationData busyState = new OknyxAnimationData(BUSY_STATE);
                // The busy layer gets its path through setPathData, not a field assignment. The
                // writes below assume duplicants has at least three entries; with fewer, the
                // indexing throws.
                busyState.busy.setPathData(mUtils.getPathDataFromStringRes(R.string.path_busy_blob));
                OknyxAnimationData$MorphableOknyxObject[] duplicants = busyState.busy.duplicants;
                duplicants[0].strokeWidth = 9f;
                duplicants[1].strokeWidth = 9f;
                duplicants[2].strokeWidth = 9f;
                return busyState;
            }

            case 3: {
                OknyxAnimationData recognizerState =
                        new OknyxAnimationData(RECOGNIZER_STATE);
                recognizerState.morpher.pathData =
                    mUtils.getPathDataFromStringRes(R.string.path_circle);
                return recognizerState;
            }

            case 4: {
                OknyxAnimationData vocalizerState =
                        new OknyxAnimationData(VOCALIZER_STATE);
                vocalizerState.morpher.pathData =
                    mUtils.getPathDataFromStringRes(R.string.path_square);
                return vocalizerState;
            }

            case 5: {
                OknyxAnimationData countdownState =
                        new OknyxAnimationData(COUNTDOWN_STATE);
                countdownState.morpher.pathData =
                        mUtils.getPathDataFromStringRes(R.string.path_cross);
                return countdownState;
            }

            case 6: {
                OknyxAnimationData shazamState =
                        new OknyxAnimationData(SHAZAMER_STATE);
                // Here the path goes to the shazamer layer instead of the morpher, and it is drawn
                // with stroke width 2.
                shazamState.shazamer.pathData =
                    mUtils.getPathDataFromStringRes(R.string.path_shazam_line_source);
                shazamState.shazamer.strokeWidth = 2f;
                return shazamState;
            }

            case 7: {
                OknyxAnimationData submitTextState =
                        new OknyxAnimationData(SUBMIT_TEXT_STATE);
                submitTextState.morpher.pathData =
                        mUtils.getPathDataFromStringRes(R.string.path_submit_for_removal);
                return submitTextState;
            }

            case 8: {
                OknyxAnimationData submitTextState =
                        new OknyxAnimationData(SUBMIT_TEXT_STATE);
                submitTextState.morpher.pathData =
                    mUtils.getPathDataFromStringRes(R.string.path_submit_alice_v2);
                return submitTextState;
            }

            case 9: {
                // Same path as ordinal 0, but built from ERROR_STATE.
                OknyxAnimationData idleState = new OknyxAnimationData(ERROR_STATE);
                idleState.morpher.pathData = mUtils.getPathDataFromStringRes(R.string.path_alice);
                return idleState;
            }

            case 10: {
                OknyxAnimationData listenerState = new OknyxAnimationData(ERROR_STATE);
                listenerState.morpher.pathData =
                    mUtils.getPathDataFromStringRes(R.string.path_microphone);
                return listenerState;
            }

            // Any other ordinal is reported and gives null, so callers must handle a null result.
            default:
                UnexpectedCase$$ExternalSyntheticLambda0.report();
                return null;
        }
    }

    /**
     * @return Инстанс с данными для конкретного начального состояния.
     */
    public final OknyxAnimationData getDefaultZeroStateData(final AnimationState animationState) {
        // Fallback path; ordinals 2, 3 and 6 keep it because their cases only break.
        int pathRes = R.string.path_circle;

        // Ordinals that share a template in getDataForState (0 and 9, 1 and 10) share a path here
        // too. For example, ordinal 5 picks path_circle_to_cross.
        switch (animationState.ordinal()) {
            case 0:
            case 9:
                pathRes = R.string.path_circle_to_alice;
                break;

            case 1:
            case 10:
                pathRes = R.string.path_circle_to_microphone;
                break;

            case 2:
            case 3:
            case 6:
                break;

            case 4:
                pathRes = R.string.path_circle_to_square;
                break;

            case 5:
                pathRes = R.string.path_circle_to_cross;
                break;

            case 7:
                pathRes = R.string.path_circle_to_submit_text;
                break;

            case 8:
                pathRes = R.string.path_circle_to_submit_text_alice_v2;
                break;

            // Unknown ordinals are reported and return null before any data is built.
            default:
                UnexpectedCase$$ExternalSyntheticLambda0.report();
                return null;
        }
        // Every known state gets the same DEFAULT_ZERO_STATE layout; only the morpher path
        // changes.
        final OknyxAnimationData base = new OknyxAnimationData(DEFAULT_ZERO_STATE);
        base.morpher.pathData = mUtils.getPathDataFromStringRes(pathRes);
        return base;
    }
}
