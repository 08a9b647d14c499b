package ru.yandex.mt.speech_synthesizer;

import android.os.Handler;
import android.speech.tts.UtteranceProgressListener;

/**
 * Hands the platform engine's progress to the engine's Handler: message 1 when audio begins,
 * message 0 with reason 0 when an utterance is done and reason 2 when it fails.
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final Handler handler;

    public TtsProgressListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart(String utteranceId) {
        handler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onDone(String utteranceId) {
        handler.obtainMessage(0, 0).sendToTarget();
    }

    @Override
    public void onError(String utteranceId) {
        handler.obtainMessage(0, 2).sendToTarget();
    }
}
