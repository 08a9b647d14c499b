/*
 * Passes speech recognizer events to the reporter's current state object, read from the outer
 * reporter's default_ field and cast to AsrReporterImpl$State. A recognition error calls onError,
 * a stop calls onSessionEnded, and result, start, power and ready events are ignored.
 */
package ru.yandex.mt.asr.logger;

import ru.yandex.mt.voice_recognizer.VoiceRecognizerListener;

public final class AsrReporterImpl$1 implements VoiceRecognizerListener {
    public final AsrReporterImpl this$0;

    public AsrReporterImpl$1(AsrReporterImpl asrReporterImpl) {
        this.this$0 = asrReporterImpl;
    }

    @Override // ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
    public final void onRecognitionResult(int id, String result, boolean finished) {
    }

    /**
     * default_ is read and cast on each call, so whichever state the reporter holds at that moment
     * gets the event.
     */
    @Override // ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
    public final void onRecognitionError(int id, int error) {
        ((AsrReporterImpl$State) this.this$0.default_).onError();
    }

    @Override // ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
    public final void onRecognitionStop(int id) {
        ((AsrReporterImpl$State) this.this$0.default_).onSessionEnded();
    }

    @Override // ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
    public final void onRecognitionStart(int id) {
    }

    @Override // ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
    public final void onRecognitionPowerUpdate(int id, float power) {
    }

    @Override // ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
    public final void onRecognitionReady() {
    }
}
