/*
 * Adapts the Android platform SpeechRecognizer to the SpeechKit Recognizer interface.
 * startRecording creates the platform recognizer, registers this object as its RecognitionListener
 * and starts listening. Platform callbacks then come back here and become RecognizerListener
 * events: readiness becomes onRecordingBegin, loudness a 0–1 power value, partial and final
 * results pass through handleResults, and error codes pass through the ERRORS table. destroy
 * releases the platform recognizer and drops the listener, and each forwarding callback checks the
 * listener first, so events after destroy are ignored.
 */
package ru.yandex.mt.voice_recognizer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import androidx.collection.SparseArrayCompat;
import androidx.core.math.MathUtils;

import java.util.List;

import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.RecognitionHypothesis;
import ru.yandex.speechkit.RecognitionWord;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.RecognizerListener;

public final class NativeRecognizer implements Recognizer, RecognitionListener {
    /**
     * Maps the platform SpeechRecognizer error constants (1, network timeout, through 9,
     * insufficient permissions) to SpeechKit errors. Codes 6 and 7 share one no-speech error, and
     * onError turns any code not listed here into a generic error.
     */
    public static final SparseArrayCompat ERRORS;

    public final Context context;
    public final ComponentNameProvider componentNameProvider;
    public final String lang;
    public SpeechRecognizer recognizer;
    /**
     * Cleared by destroy; callbacks that find it null do nothing.
     */
    public RecognizerListener recognizerListener;

    static {
        SparseArrayCompat sparseArrayCompat = new SparseArrayCompat(0);
        ERRORS = sparseArrayCompat;
        sparseArrayCompat.put(3, new ru.yandex.speechkit.Error(2, "Audio recording error."));
        ERRORS.put(5, new ru.yandex.speechkit.Error(101, "Other client side errors."));
        ERRORS.put(4, new ru.yandex.speechkit.Error(8, "Server sends error status."));
        ERRORS.put(2, new ru.yandex.speechkit.Error(7, "Network related errors."));
        ERRORS.put(7, new ru.yandex.speechkit.Error(9, "No speech input."));
        ERRORS.put(6, new ru.yandex.speechkit.Error(9, "No speech input."));
        ERRORS.put(1, new ru.yandex.speechkit.Error(7, "Network operation timed out."));
        ERRORS.put(8, new ru.yandex.speechkit.Error(101, "RecognitionService busy."));
        ERRORS.put(9, new ru.yandex.speechkit.Error(101, "Insufficient permissions."));
    }

    public NativeRecognizer(String lang, Context context, RecognizerListener recognizerListener,
                            ComponentNameProvider componentNameProvider) {
        this.lang = lang;
        this.context = context;
        this.recognizerListener = recognizerListener;
        this.componentNameProvider = componentNameProvider;
    }

    @Override
    public final void cancel() {
        // Does nothing before startRecording or after destroy, and platform exceptions are
        // swallowed so cancel does not throw.
        if (this.recognizer != null) {
            try {
                this.recognizer.cancel();
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void destroy() {
        if (this.recognizer == null) {
            return;
        }
        try {
            this.recognizer.destroy();
        } catch (Exception unused) {
        }
        this.recognizer = null;
        this.recognizerListener = null;
    }

    /**
     * Turns a platform results bundle into SpeechKit callbacks; z is true for the final result
     * from onResults and false for onPartialResults. Only the first string of results_recognition
     * is used, as one hypothesis holding one word, both with confidence 1.0; the word is trimmed
     * but the hypothesis text is not. Example: a final bundle with ["hello ", "hallo"] yields
     * onPartialResults with word "hello" and flag true, then onRecordingDone and
     * onRecognitionDone.
     */
    public final void handleResults(Bundle bundle, boolean z) {
        RecognizerListener recognizerListener = this.recognizerListener;
        if (recognizerListener != null) {
            List stringArrayList = bundle.getStringArrayList("results_recognition");
            Recognition recognition = (stringArrayList == null || stringArrayList.isEmpty()) ?
                    null : new Recognition(new RecognitionHypothesis[]{
                    new RecognitionHypothesis(new RecognitionWord[]{
                            new RecognitionWord(((String) stringArrayList.get(0)).trim(),
                                    1.0f)},
                            (String) stringArrayList.get(0), 1.0f)
            }, null);
            RecognizerListener recognizerListener2 = this.recognizerListener;
            if (recognition != null) {
                recognizerListener2.onPartialResults(this, recognition, z);
            }
            // A final call with a missing or empty list still ends the session, just without a
            // result.
            if (z) {
                recognizerListener2.onRecordingDone(this);
                recognizerListener2.onRecognitionDone(this);
            }
        }
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int i) {
        RecognizerListener recognizerListener = this.recognizerListener;
        if (recognizerListener != null) {
            ru.yandex.speechkit.Error error = (ru.yandex.speechkit.Error) ERRORS.get(i);
            // Example: code 42 is not in ERRORS, so the listener gets error 101 with a message
            // ending "code = 42".
            if (error == null) {
                error = new ru.yandex.speechkit.Error(101,
                        "Unknown SpeechRecognizer error with code = " + i);
            }
            recognizerListener.onRecognizerError(this, error);
        }
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        handleResults(bundle, false);
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        RecognizerListener recognizerListener = this.recognizerListener;
        if (recognizerListener != null) {
            recognizerListener.onRecordingBegin(this);
        }
    }

    @Override
    public final void onResults(Bundle bundle) {
        handleResults(bundle, true);
    }

    @Override
    public final void onRmsChanged(float f) {
        if (this.recognizerListener == null) {
            return;
        }
        // The platform level is clamped to 0–10 and scaled to 0–1: -2 gives 0, 5 gives 0.5 and 12
        // gives 1.0.
        this.recognizerListener.onPowerUpdated(this,
                MathUtils.clamp(f, 0.0f, 10.0f) / 10.0f);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void startRecording() {
        Context context = this.context;
        // With no recognition service, the request fails at once as platform client error 5,
        // mapped through ERRORS, and no recognizer is created.
        int idForFields =
                SpeechRecognizer.isRecognitionAvailable(context) ? 0 : 5;
        if (idForFields != 0) {
            onError(idForFields);
            return;
        }
        ComponentName componentName = componentNameProvider.provideComponentName(context);
        // A null component lets the platform pick its default recognition service.
        if (componentName == null) {
            this.recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        } else {
            this.recognizer = SpeechRecognizer.createSpeechRecognizer(context, componentName);
        }
        this.recognizer.setRecognitionListener(this);
        String packageName = context.getPackageName();
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE", this.lang);
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // Partial results are requested so onPartialResults fires during speech, not only
        // onResults at the end.
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        intent.putExtra("calling_package", packageName);
        try {
            this.recognizer.startListening(intent);
        } catch (Exception unused) {
            // A failure to start is reported as the same client error as an unavailable service.
            onError(5);
        }
    }

    @Override
    public final void stopRecording() {
        // Only asks the platform to end listening; the final text still arrives later through
        // onResults.
        if (this.recognizer != null) {
            try {
                this.recognizer.stopListening();
            } catch (Exception unused) {
            }
        }
    }
}
