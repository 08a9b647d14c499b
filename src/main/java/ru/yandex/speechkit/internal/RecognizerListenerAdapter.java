/*
 * Turns recognizer callbacks from any thread into listener calls on the Looper of the thread that
 * constructed the adapter. Every public method wraps its arguments in an Event and passes it to
 * post, which queues it on a single Handler, so the listener sees events in call order. The
 * recognizer is resolved from the weak reference only when each task runs; if it has been
 * collected by then, the event is dropped silently. GoogleRecognizerImpl uses the adapter
 * directly, and RecognizerListenerJniAdapter extends it with a native binding.
 */
package ru.yandex.speechkit.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.RecognizerListener;
import ru.yandex.speechkit.Track;

/**
 * Forwards recognizer events to the listener on the Looper of the thread that built this adapter.
 * The recognizer is held weakly; once it has been collected, events are dropped.
 */
public class RecognizerListenerAdapter {
    /**
     * One pending listener call. It receives the listener and the recognizer that was resolved at
     * delivery time.
     */
    private interface Event {
        void deliver(RecognizerListener listener, Recognizer recognizer);
    }

    @NonNull
    private final RecognizerListener listener;
    @NonNull
    private final WeakReference<Recognizer> recognizerRef;
    /**
     * Built with the constructing thread's Looper, so that thread must have one, or construction
     * throws.
     */
    @NonNull
    private final Handler handler = new Handler();

    public RecognizerListenerAdapter(@NonNull RecognizerListener listener, @NonNull WeakReference<Recognizer> recognizerRef) {
        this.listener = listener;
        this.recognizerRef = recognizerRef;
    }

    private void post(@NonNull final Event event) {
        handler.post(() -> {
            Recognizer recognizer = recognizerRef.get();
            if (recognizer != null) {
                event.deliver(listener, recognizer);
            }
        });
    }

    public void onRecordingBeginInternal() {
        // A method reference fits Event here because each of these listener methods takes the
        // recognizer as its only argument.
        post(RecognizerListener::onRecordingBegin);
    }

    public void onSpeechDetectedInternal() {
        post(RecognizerListener::onSpeechDetected);
    }

    public void onSpeechEndsInternal() {
        post(RecognizerListener::onSpeechEnds);
    }

    public void onRecordingDoneInternal() {
        post(RecognizerListener::onRecordingDone);
    }

    public void onPowerUpdatedInternal(final float power) {
        // The power value, and below it the results, error and track, are captured when the method
        // is called and delivered unchanged later.
        post((l, r) -> l.onPowerUpdated(r, power));
    }

    public void onPartialResultsInternal(@NonNull final Recognition results, final boolean endOfUtterance) {
        post((l, r) -> l.onPartialResults(r, results, endOfUtterance));
    }

    public void onRecognitionDoneInternal() {
        post(RecognizerListener::onRecognitionDone);
    }

    public void onRecognizerErrorInternal(@NonNull final ru.yandex.speechkit.Error error) {
        post((l, r) -> l.onRecognizerError(r, error));
    }

    public void onMusicResultsInternal(@NonNull final Track track) {
        post((l, r) -> l.onMusicResults(r, track));
    }
}
