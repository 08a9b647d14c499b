/*
 * Gives an engine listener whose callbacks mostly do nothing, with two variants chosen by
 * constructor. Variant 0 (no-arg constructor) evaluates a string for recognition modes, VINS
 * errors and states and discards it. It also rejects unknown stop reasons, and variant 1 (session
 * constructor) skips all of this.
 */
package com.yandex.alice.io.listening;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.DialogSession;
import com.yandex.alice.engine.AliceEngineListener;
import com.yandex.alice.model.Answer;
import com.yandex.alice.voice.RecognitionMode;

public final class LoggingListener extends AliceEngineListener {

    // 0 for the plain logging listener, 1 for the dialog session variant
    public final int classId;

    /**
     * The session is not stored; passing it only selects variant 1.
     */
    public LoggingListener(DialogSession session) {
        super();
        classId = 1;
    }

    public LoggingListener() {
        super();
        classId = 0;
    }

    @Override
    public void onCountdownStarted(boolean shouldPlaySound) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void onSuggestInput(String suggest) {

    }

    @Override
    public void onVoicePowerChange(float voicePower) {

    }

    @Override
    public void onRecognitionStarting(RecognitionMode recognitionMode) {
        // The string is discarded, but building it dereferences the mode, so a null mode throws
        // NullPointerException in variant 0 only.
        if (classId == 0) {
            recognitionMode.toString();
        }
    }

    @Override
    public void onRecognitionStarted(RecognitionMode recognitionMode) {
        if (classId == 0) {
            recognitionMode.toString();
        }
    }

    @Override
    public void onRecognitionProgress(String partialResult) {

    }

    @Override
    public void onRecognitionFinished(String bestResult) {

    }

    @Override
    public void onRecognitionError(ru.yandex.speechkit.Error error) {

    }

    @Override
    public void onVinsStarted() {

    }

    @Override
    public void onVinsResponseParsed(Answer answer) {

    }

    /**
     * Declared final, so subclasses cannot hook the end of a VINS request here.
     */
    @Override
    public final void onVinsFinished() {

    }

    @Override
    public void onVinsError(ru.yandex.speechkit.Error error) {
        if (classId == 0) {
            error.toString();
        }
    }

    @Override
    public void onStateChanged(int newState) {
        if (classId == 0) {
            // The returned name is discarded; variant 1 skips the call entirely.
            ToNumberPolicy$EnumUnboxingLocalUtility.nameOfState(newState);
        }
    }

    @Override
    public void onSpeechStarted() {

    }

    @Override
    public void onSpeechFinished() {

    }

    @Override
    public void onStopped(int reason) {
        if (classId == 0) {
            // only stop reasons 1..5 are valid
            if (reason != 1 && reason != 2 && reason != 3 && reason != 4 && reason != 5) {
                // throw null raises a NullPointerException, so in variant 0 a reason such as 0 or
                // 6 fails the caller, while variant 1 accepts any value.
                throw null;
            }
        }
    }
}
