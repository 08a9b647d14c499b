package com.yandex.quark.oknyx;

import androidx.media3.exoplayer.LoadControl$Parameters;

import yads.AliceMenuActionsHandler;

public final class OknyxAnimator$State {

    public final LoadControl$Parameters transition;
    public final AliceMenuActionsHandler data;

    /**
     * WeightEvaluator reads playbackSpeed as this state's weight. Weight and duration both start
     * at -1, like stateTransitionBuilder.
     */
    public OknyxAnimator$State(AliceMenuActionsHandler data) {
        LoadControl$Parameters parameters = new LoadControl$Parameters();
        parameters.playbackSpeed = -1.0F;
        parameters.bufferedDurationUs = -1L;
        transition = parameters;
        this.data = data;
    }
}
