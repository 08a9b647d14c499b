/*
 * Supplies the starting snapshot of the animated objects (visibility, size, alpha, morph path) for
 * each animation state. The static templates are built once, either through
 * OknyxAnimationViewMutator or through lambdas that first reset everything with
 * setDefaultOknyxAnimationData and then override a few fields. getBaseState and getZeroState pick
 * a template by the state's ordinal and fill in the morpher's path data from string resources
 * through the injected OknyxViewUtils.
 */
package com.yandex.alice.oknyx.animation.spirit;

import androidx.annotation.NonNull;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$BusyObject;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$MorphableOknyxObject;
import com.yandex.alice.oknyx.animation.OknyxAnimationViewMutator;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.yazeka.R;

import yads.bl0$$ExternalSyntheticLambda0;

public final class StateDataKeeper {
    @NonNull
    public static final OknyxAnimationData ZERO_STATE = new OknyxAnimationData(new OknyxAnimationViewMutator(24));
    @NonNull
    public static final OknyxAnimationData IDLE_STATE = new OknyxAnimationData(new OknyxAnimationViewMutator(25));
    @NonNull
    public static final OknyxAnimationData BUSY_STATE = new OknyxAnimationData(new OknyxAnimationViewMutator(26));
    @NonNull
    public static final OknyxAnimationData VOCALIZER_STATE = new OknyxAnimationData(new OknyxAnimationViewMutator(27));
    @NonNull
    public static final OknyxAnimationData RECOGNIZING_STATE = new OknyxAnimationData(new OknyxAnimationViewMutator(28));
    @NonNull
    public static final OknyxAnimationData SHAZAM_STATE_V2 = new OknyxAnimationData(new OknyxAnimationViewMutator(29));
    @NonNull
    public static final OknyxAnimationData COUNTDOWN_STATE = new OknyxAnimationData(data -> {
        setDefaultOknyxAnimationData(data);
        data.morpher.isVisible = true;
        data.pathDriven.isVisible = false;
        data.voiceCircles.isVisible = true;
        data.voiceCircles.alpha = 1.0f;
        data.morpher.size = 28.0f;
    });
    @NonNull
    public static final OknyxAnimationData ERROR_STATE = new OknyxAnimationData(data -> {
        setDefaultOknyxAnimationData(data);
        data.morpher.isVisible = false;
        data.pathDriven.isVisible = true;
        data.errorCircle.isVisible = true;
    });

    @NonNull
    public static final OknyxAnimationData SUBMIT_STATE = new OknyxAnimationData(data -> {
        setDefaultOknyxAnimationData(data);
        data.backgroundCircle.size = 45.0f;
        data.morpher.size = 24.0f;
        data.morpher.translateX = 1.0f;
    });

    @NonNull
    public static final OknyxAnimationData SUBMIT_STATE_V2 = new OknyxAnimationData(new OknyxAnimationViewMutator(23));
    @NonNull
    public final OknyxViewUtils utils;

    /**
     * The mapping relies on AnimationState declaration order, so reordering or inserting constants
     * changes which template each state gets. Each case constructs a new OknyxAnimationData from
     * its template and sets the morpher fields on that new object.
     */
    public final OknyxAnimationData getBaseState(@NonNull AnimationState state) {
        OknyxAnimationData data;
        switch (state.ordinal()) {
            case 0: {
                data = new OknyxAnimationData(IDLE_STATE);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_alice);
                break;
            }
            case 1: {
                // Ordinals 0 and 1 share the idle template and differ only in the morpher: 1 uses
                // the microphone path at size 24.
                data = new OknyxAnimationData(IDLE_STATE);
                data.morpher.size = 24.0f;
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_microphone);
                break;
            }
            case 2: {
                data = new OknyxAnimationData(BUSY_STATE);
                break;
            }
            case 3: {
                data = new OknyxAnimationData(RECOGNIZING_STATE);
                break;
            }
            case 4: {
                data = new OknyxAnimationData(VOCALIZER_STATE);
                break;
            }
            case 5: {
                data = new OknyxAnimationData(COUNTDOWN_STATE);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_spirit_countdown_cross);
                break;
            }
            case 6: {
                data = new OknyxAnimationData(SHAZAM_STATE_V2);
                break;
            }
            case 7: {
                data = new OknyxAnimationData(SUBMIT_STATE);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_submit_for_removal);
                break;
            }
            case 8: {
                data = new OknyxAnimationData(SUBMIT_STATE_V2);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_submit_alice_v2);
                break;
            }
            // Ordinals 9 and 10 share the error template and set no path data.
            case 9:
            case 10: {
                data = new OknyxAnimationData(ERROR_STATE);
                break;
            }
            default: {
                // Every other ordinal reaches this call; if it returns, the method yields null.
                bl0$$ExternalSyntheticLambda0.m();
                data = null;
                break;
            }
        }
        return data;
    }

    @NonNull
    public final OknyxAnimationData getZeroState(@NonNull AnimationState state) {
        return ZERO_STATE.copy(data -> {
            OknyxAnimationData$MorphableOknyxObject morpher = data.morpher;
            switch (state.ordinal()) {
                case 0: {
                    // Ordinal 0 is the only one that also resizes the background circle, to 45.
                    data.backgroundCircle.size = 45.0f;
                    morpher.pathData = utils.getPathDataFromStringRes(R.string.path_circle_to_alice);
                    break;
                }
                case 1: {
                    morpher.pathData = utils.getPathDataFromStringRes(R.string.path_circle_to_microphone);
                    break;
                }
                case 3:
                case 4: {
                    // Ordinals 3 and 4 both show the voice circles and morph from the plain circle
                    // path.
                    data.voiceCircles.isVisible = true;
                    morpher.pathData = utils.getPathDataFromStringRes(R.string.path_circle);
                    break;
                }
                case 5: {
                    morpher.pathData = utils.getPathDataFromStringRes(R.string.path_spirit_countdown_circle);
                    break;
                }
                case 7: {
                    morpher.pathData = utils.getPathDataFromStringRes(R.string.path_circle_to_submit_text);
                    break;
                }
                case 8: {
                    morpher.pathData = utils.getPathDataFromStringRes(R.string.path_circle_to_submit_text_alice_v2);
                    break;
                }
                default:
                    break;
            }
        });
    }

    /**
     * Resets every object of the data to its default visibility, size and alpha.
     */
    public static void setDefaultOknyxAnimationData(OknyxAnimationData data) {
        // Each object is set field by field, and the busy object goes through setters. The
        // path-driven object's alpha and the progress object's size and alpha are not touched, so
        // they keep whatever values data already held.
        OknyxAnimationData zeroState = StateDataKeeper.ZERO_STATE;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject backgroundCircle = data.backgroundCircle;
        backgroundCircle.isVisible = true;
        // 68 is the full size shared by the background circle, error circle, path-driven object
        // and voice circles; the circle path-driven object uses 100.
        backgroundCircle.size = 68.0f;
        backgroundCircle.alpha = 1.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject helperIndicatorCircle = data.helperIndicatorCircle;
        helperIndicatorCircle.isVisible = false;
        helperIndicatorCircle.size = 0.0f;
        helperIndicatorCircle.alpha = 0.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject morpher = data.morpher;
        morpher.isVisible = true;
        morpher.size = 14.0f;
        morpher.alpha = 1.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject shazamer = data.shazamer;
        shazamer.isVisible = false;
        shazamer.size = 0.0f;
        shazamer.alpha = 0.0f;
        OknyxAnimationData$BusyObject busy = data.busy;
        busy.setIsVisible(false);
        busy.setSize(0.0f);
        busy.setAlpha(0.0f);
        data.progress.isVisible = false;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject errorCircle = data.errorCircle;
        errorCircle.size = 68.0f;
        errorCircle.alpha = 0.0f;
        errorCircle.isVisible = false;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject pathDriven = data.pathDriven;
        pathDriven.isVisible = false;
        pathDriven.size = 68.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject voiceCircles = data.voiceCircles;
        voiceCircles.isVisible = false;
        voiceCircles.alpha = 1.0f;
        voiceCircles.size = 68.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject voiceCenter = data.voiceCenter;
        voiceCenter.isVisible = false;
        voiceCenter.alpha = 1.0f;
        voiceCenter.size = 14.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject circlePathDriven = data.circlePathDriven;
        circlePathDriven.isVisible = false;
        circlePathDriven.size = 100.0f;
        circlePathDriven.alpha = 1.0f;
    }

    public StateDataKeeper(@NonNull OknyxViewUtils utils) {
        this.utils = utils;
    }
}
