/*
 * Translates engine callbacks into OknyxController states, with countdown, recognition, request
 * and speech events each selecting a state. hasCountdownProgress is set between countdown start
 * and finish; while it is set, speech start and ordinary stops leave the countdown state alone. A
 * stop with reason 3 goes through changeStateWithError in every case. Voice power is stored on the
 * animation dispatcher and forwarded to its animation controller only while the dispatcher is not
 * paused.
 */
package com.yandex.alice.ui.oknyx;

import com.yandex.alice.engine.AliceEngineListener;
import com.yandex.alice.oknyx.OknyxController;
import com.yandex.alice.oknyx.OknyxState;
import com.yandex.alice.oknyx.animation.OknyxAnimationDispatcher;
import com.yandex.alice.voice.RecognitionMode;

import yads.bl0$$ExternalSyntheticLambda0;

public final class LegacyOknyxStateUpdater extends AliceEngineListener {
    /**
     * True between onCountdownStarted and onCountdownFinished; during that time it blocks
     * VOCALIZING and the IDLE reset in onStopped.
     */
    public boolean hasCountdownProgress;
    public final OknyxController oknyxController;

    public LegacyOknyxStateUpdater(OknyxController oknyxController) {
        this.oknyxController = oknyxController;
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onCountdownFinished() {
        this.hasCountdownProgress = false;
        this.oknyxController.setState(OknyxState.IDLE);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onCountdownStarted(boolean countdownFlag) {
        this.hasCountdownProgress = true;
        this.oknyxController.setState(OknyxState.COUNTDOWN);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onRecognitionFinished(String str) {
        // A null or empty result leaves the current state unchanged, so only a non-empty
        // recognition moves to BUSY.
        if (str == null || str.length() == 0) {
            return;
        }
        this.oknyxController.setState(OknyxState.BUSY);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onRecognitionStarted(RecognitionMode recognitionMode) {
        // The state is chosen by enum ordinal: 0 maps to RECOGNIZING and 1 to SHAZAM. Any other
        // ordinal calls bl0$$ExternalSyntheticLambda0.m() and sets no state.
        int ordinal = recognitionMode.ordinal();
        OknyxController oknyxController = this.oknyxController;
        if (ordinal != 0) {
            if (ordinal != 1) {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
            oknyxController.setState(OknyxState.SHAZAM);
            return;
        }
        oknyxController.setState(OknyxState.RECOGNIZING);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onSpeechStarted() {
        if (this.hasCountdownProgress) {
            return;
        }
        this.oknyxController.setState(OknyxState.VOCALIZING);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onStopped(int reason) {
        OknyxState oknyxState = OknyxState.IDLE;
        OknyxController oknyxController = this.oknyxController;
        // Reason 3 goes through changeStateWithError even during a countdown; any other reason
        // sets IDLE only when no countdown is running.
        if (reason == 3) {
            oknyxController.changeStateWithError(oknyxState);
        } else {
            if (this.hasCountdownProgress) {
                return;
            }
            oknyxController.setState(oknyxState);
        }
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onVinsStarted() {
        this.oknyxController.setState(OknyxState.BUSY);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onVoicePowerChange(float voicePower) {
        OknyxAnimationDispatcher oknyxAnimationDispatcher = this.oknyxController.mAnimationDispatcher;
        // The power is stored even while paused, but the animation controller receives it only
        // when the dispatcher is not paused.
        oknyxAnimationDispatcher.mVoicePower = voicePower;
        if (oknyxAnimationDispatcher.mIsPaused) {
            return;
        }
        oknyxAnimationDispatcher.getAnimationController().setVoicePower(voicePower);
    }
}
