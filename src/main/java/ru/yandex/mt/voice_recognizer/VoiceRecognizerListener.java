/*
 * Recognition session callbacks for readiness, start, power level, text results with a final flag,
 * stop and errors; all but onRecognitionReady carry a codeId.
 */
package ru.yandex.mt.voice_recognizer;

public interface VoiceRecognizerListener {

    void onRecognitionReady();

    void onRecognitionStart(int codeId);

    void onRecognitionPowerUpdate(int codeId, float value);

    void onRecognitionResult(int codeId, String result, boolean isFinal);

    void onRecognitionStop(int codeId);

    void onRecognitionError(int codeId, int error);

}
