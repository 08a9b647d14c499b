/*
 * Supplies animation data for each AnimationState, both as a base state and as a zero state. The
 * static templates are built once, either from an OknyxAnimationViewMutator with a numeric
 * selector or from a lambda that resets the data to defaults and then changes a few fields.
 * getBaseState starts each state from copyAnimationData on its template and may then set the
 * morpher's path data from a string resource through utils. getZeroState works the same way from
 * ZERO_STATE. Both switch on the state's ordinal.
 */
package com.yandex.alice.oknyx.animation.spirit;

import androidx.annotation.NonNull;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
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
        MergedHelpers._access$setDefaultOknyxAnimationData(data);
        data.morpher.isVisible = true;
        data.pathDriven.isVisible = false;
        data.voiceCircles.isVisible = true;
        data.voiceCircles.alpha = 1.0f;
        data.morpher.size = 28.0f;
    });
    @NonNull
    public static final OknyxAnimationData ERROR_STATE = new OknyxAnimationData(data -> {
        MergedHelpers._access$setDefaultOknyxAnimationData(data);
        data.morpher.isVisible = false;
        data.pathDriven.isVisible = true;
        data.errorCircle.isVisible = true;
    });

    @NonNull
    public static final OknyxAnimationData SUBMIT_STATE = new OknyxAnimationData(data -> {
        MergedHelpers._access$setDefaultOknyxAnimationData(data);
        data.backgroundCircle.size = 45.0f;
        data.morpher.size = 24.0f;
        data.morpher.translateX = 1.0f;
    });

    @NonNull
    public static final OknyxAnimationData SUBMIT_STATE_V2 = new OknyxAnimationData(new OknyxAnimationViewMutator(23));
    @NonNull
    public final OknyxViewUtils utils;

    /**
     * Chooses the template by ordinal, so the cases follow the declaration order of
     * AnimationState; reordering or inserting constants changes which template each state gets.
     * Some cases then overwrite the morpher's path data or size on the returned data.
     */
    public final OknyxAnimationData getBaseState(@NonNull AnimationState state) {
        OknyxAnimationData data;
        switch (state.ordinal()) {
            case 0: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(IDLE_STATE, IDLE_STATE);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_alice);
                break;
            }
            case 1: {
                // Shares the idle template with ordinal 0 but uses the microphone path at size 24.
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(IDLE_STATE, IDLE_STATE);
                data.morpher.size = 24.0f;
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_microphone);
                break;
            }
            case 2: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(BUSY_STATE, BUSY_STATE);
                break;
            }
            case 3: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(RECOGNIZING_STATE, RECOGNIZING_STATE);
                break;
            }
            case 4: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(VOCALIZER_STATE, VOCALIZER_STATE);
                break;
            }
            case 5: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(COUNTDOWN_STATE, COUNTDOWN_STATE);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_spirit_countdown_cross);
                break;
            }
            case 6: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(SHAZAM_STATE_V2, SHAZAM_STATE_V2);
                break;
            }
            case 7: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(SUBMIT_STATE, SUBMIT_STATE);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_submit_for_removal);
                break;
            }
            case 8: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(SUBMIT_STATE_V2, SUBMIT_STATE_V2);
                data.morpher.pathData = utils.getPathDataFromStringRes(R.string.path_submit_alice_v2);
                break;
            }
            case 9:
            case 10: {
                data = ToNumberPolicy$EnumUnboxingLocalUtility.copyAnimationData(ERROR_STATE, ERROR_STATE);
                break;
            }
            default: {
                // Ordinals above 10 land here; the method returns null if this call comes back.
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
                    // Only ordinal 0 also enlarges the background circle, to 45.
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
                    // Ordinals 3 and 4 share the plain circle path and also show the voice
                    // circles.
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
     * utils resolves path strings on every call; the templates do not store them.
     */
    public StateDataKeeper(@NonNull OknyxViewUtils utils) {
        this.utils = utils;
    }
}
