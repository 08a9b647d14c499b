package ru.yandex.speechkit;

/** Hears a recognizer: the recording, the speech in it, its power and the results. */
public interface RecognizerListener {

    void onRecordingBegin(Recognizer recognizer);

    void onSpeechDetected(Recognizer recognizer);

    void onSpeechEnds(Recognizer recognizer);

    void onRecordingDone(Recognizer recognizer);

    void onPowerUpdated(Recognizer recognizer, float power);

    void onPartialResults(Recognizer recognizer, Recognition results, boolean endOfUtterance);

    void onRecognitionDone(Recognizer recognizer);

    void onRecognizerError(Recognizer recognizer, Error error);

    void onMusicResults(Recognizer recognizer, Track track);
}
