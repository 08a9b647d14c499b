/*
 * Drives the Android platform SpeechRecognizer and turns its callbacks into the library's
 * recognizer events. prepare creates the platform recognizer lazily from the SpeechKit context and
 * registers this object as its listener. startRecording calls prepare itself, so calling prepare
 * first is optional. Each platform callback goes to the RecognizerListenerAdapter, which posts it
 * to its own thread. Partial and final result bundles both become a Recognition through
 * toRecognition; only the final one is marked as the end of the utterance, and a recognition-done
 * event follows it. destroy releases the platform recognizer and clears the field, so a later
 * prepare builds a fresh one.
 */
package ru.yandex.speechkit.internal;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.RecognitionHypothesis;
import ru.yandex.speechkit.RecognitionWord;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.SpeechKit;

/**
 * Recognizer over the platform's speech recognition service; its events go to the listener
 * adapter. Must be used on the main thread, as the platform recognizer requires.
 */
public class GoogleRecognizerImpl implements Recognizer, RecognitionListener {
    @NonNull
    private final String language;
    @NonNull
    private final RecognizerListenerAdapter listenerAdapter;
    private final boolean vadEnabled;
    /**
     * Null until prepare runs and again after destroy. While it is null, stopRecording, cancel and
     * destroy do nothing.
     */
    private SpeechRecognizer speechRecognizer;

    public GoogleRecognizerImpl(@NonNull String language, @NonNull RecognizerListenerAdapter listenerAdapter,
                                boolean vadEnabled) {
        this.language = language;
        this.listenerAdapter = listenerAdapter;
        this.vadEnabled = vadEnabled;
    }

    @Override
    public void prepare() {
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(SpeechKit.getInstance().getContext());
            speechRecognizer.setRecognitionListener(this);
        }
    }

    @Override
    public void startRecording() {
        prepare();
        // Free-form model in the configured language. Partial results are switched on so
        // onPartialResults fires while the user is still speaking.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        if (!vadEnabled) {
            // Without voice activity detection, silence does not end the recording.
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, Long.MAX_VALUE);
        }
        speechRecognizer.startListening(intent);
    }

    @Override
    public void stopRecording() {
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    @Override
    public void cancel() {
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
    }

    @Override
    public void destroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        listenerAdapter.onRecordingBeginInternal();
    }

    @Override
    public void onBeginningOfSpeech() {
        listenerAdapter.onSpeechDetectedInternal();
    }

    /**
     * Worked values: rmsdB 4 gives (4 + 2) / 12 = 0.5, while -5 clamps to 0 and 13 clamps to 1.
     */
    @Override
    public void onRmsChanged(float rmsdB) {
        // The platform reports roughly -2..10 dB; the listener gets it scaled to 0..1.
        listenerAdapter.onPowerUpdatedInternal(Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f)));
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        // The platform has only this one end callback, so it reports both the end of speech and
        // the end of recording, in that order.
        listenerAdapter.onSpeechEndsInternal();
        listenerAdapter.onRecordingDoneInternal();
    }

    @Override
    public void onError(int error) {
        // The platform's integer error code becomes the Error code unchanged and is also repeated
        // in the message.
        listenerAdapter.onRecognizerErrorInternal(new ru.yandex.speechkit.Error(error, "Platform recognizer error " + error));
    }

    @Override
    public void onResults(Bundle results) {
        // The final result takes the same path as partial results but with endOfUtterance true.
        // Recognition done is posted after it on the same Handler, so the listener always sees the
        // result before done.
        listenerAdapter.onPartialResultsInternal(toRecognition(results), true);
        listenerAdapter.onRecognitionDoneInternal();
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        listenerAdapter.onPartialResultsInternal(toRecognition(partialResults), false);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    /** One hypothesis per text the platform returned, best first; words split on spaces. */
    @NonNull
    private static Recognition toRecognition(Bundle bundle) {
        // A missing result list gives zero hypotheses. A missing or shorter score array gives
        // confidence 0 to the texts it does not cover.
        ArrayList<String> texts = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        float[] scores = bundle.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);
        int count = texts != null ? texts.size() : 0;
        RecognitionHypothesis[] hypotheses = new RecognitionHypothesis[count];
        for (int i = 0; i < count; i++) {
            float confidence = scores != null && i < scores.length ? scores[i] : 0f;
            // Trimming first stops a leading space from producing an empty first word. For
            // example, " turn  on " with score 0.8 gives the words "turn" and "on", each with 0.8,
            // while the hypothesis keeps the untrimmed text. A blank text yields one empty word,
            // because splitting "" returns a single element.
            String[] parts = texts.get(i).trim().split("\\s+");
            RecognitionWord[] words = new RecognitionWord[parts.length];
            for (int j = 0; j < parts.length; j++) {
                words[j] = new RecognitionWord(parts[j], confidence);
            }
            hypotheses[i] = new RecognitionHypothesis(words, texts.get(i), confidence);
        }
        return new Recognition(hypotheses, null);
    }
}
