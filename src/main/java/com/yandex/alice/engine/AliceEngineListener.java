/*
 * Gives engine observers an empty default for every event, so a subclass overrides only the
 * callbacks it needs. The events cover state changes and stops, recognition starting, started,
 * progress, result and error, VINS start, finish, error and parsed answer, speech start and end,
 * countdown start and end, voice power, suggested input, silent type and handled directives.
 * Nothing in this class calls the handlers.
 */
package com.yandex.alice.engine;

import com.yandex.alice.model.Answer;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.voice.RecognitionMode;

import ru.yandex.speechkit.Error;

/**
 * Base listener for engine related events.
 */
public abstract class AliceEngineListener {

    public void onStateChanged(final int toState) {
    }

    public void onStopped(final int stoppedState) {
    }

    public void onDirectiveHandled(VinsDirectiveKind kind) {
    }

    public void onRecognitionStarted(RecognitionMode mode) {
    }

    public void onRecognitionStarting(RecognitionMode mode) {
    }

    public void onRecognitionFinished(String text) {
    }

    public void onRecognitionError(Error error) {
    }

    public void onRecognitionProgress(String text) {
    }

    public void onVinsStarted() {
    }

    public void onVinsFinished() {
    }

    public void onVinsError(Error error) {
    }

    public void onVinsResponseParsed(Answer answer) {
    }

    public void onSuggestInput(String input) {
    }

    public void onSpeechStarted() {
    }

    public void onSpeechFinished() {
    }

    public void onCountdownStarted(boolean silenceDetected) {
    }

    public void onCountdownFinished() {
    }

    public void onVoicePowerChange(float value) {
    }

    public void onSilentType(String silentType) {
    }
}
