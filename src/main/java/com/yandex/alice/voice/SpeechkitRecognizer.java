/*
 * Runs one SpeechKit online speech-recognition session at a time and publishes its lifecycle
 * through a state flow. startRecognition builds an OnlineRecognizer from a RecognizerConfig,
 * starts recording and moves the state from Idle to Started. cancel, finish and stopRecognition
 * end the session and move the state to Canceled, Finished or Stopped, but only while it is still
 * Started. The recognizer field and the state flow are shared by all four, and each ending call
 * also makes the activity's root view important for accessibility again.
 */
package com.yandex.alice.voice;

import android.app.Activity;

import com.yandex.alice.SpeechKitInitializer;
import com.yandex.alice.UniproxyConfig;
import com.yandex.alice.io.TtsTracker;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.yatagan.Lazy;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineRecognizer;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.gui.util.ConfigUtils;

public final class SpeechkitRecognizer {
    public final Activity activity;
    public final AliceInternalReportManager aliceLogger;
    public SpeechkitRecognizer$Callback callback;
    /**
     * The active recognizer, or null. startRecognition replaces it, cancel and finish clear it,
     * and stopRecognition leaves it set.
     */
    public OnlineRecognizer recognizer;
    public final Lazy speechKitInitializer;
    /**
     * Starts at Idle. The end calls only leave Started, so the first end call decides the final
     * state until the next start.
     */
    public final MutableStateFlow _recognitionState;
    public final Lazy uniproxyConfig;

    public SpeechkitRecognizer(Lazy speechKitInitializer, Lazy uniproxyConfig, YandexBrowserMainActivity activity, AliceInternalReportManager aliceLogger) {
        this.speechKitInitializer = speechKitInitializer;
        this.uniproxyConfig = uniproxyConfig;
        this.activity = activity;
        this.aliceLogger = aliceLogger;
        this._recognitionState = StateFlowKt.MutableStateFlow(RecognizerState$Idle.INSTANCE);
    }

    /**
     * Cancels and drops the recognizer, then reports Canceled with the reason only if a session
     * was Started. Calling it with nothing running leaves the state untouched.
     */
    public final void cancel(CancelReason cancelReason) {
        restoreAccessibilityFocus();
        Recognizer recognizer = this.recognizer;
        if (recognizer != null) {
            recognizer.cancel();
        }
        this.recognizer = null;
        MutableStateFlow recognitionState = this._recognitionState;
        if (recognitionState.getValue() instanceof RecognizerState$Started) {
            recognitionState.setValue(new RecognizerState$Canceled(cancelReason));
        }
    }

    /**
     * Same sequence as cancel, except that a Started session is reported as Finished with no
     * reason.
     */
    public final void finish() {
        restoreAccessibilityFocus();
        Recognizer recognizer = this.recognizer;
        if (recognizer != null) {
            recognizer.cancel();
        }
        this.recognizer = null;
        MutableStateFlow recognitionState = this._recognitionState;
        if (recognitionState.getValue() instanceof RecognizerState$Started) {
            recognitionState.setValue(RecognizerState$Finished.INSTANCE);
        }
    }

    public final void restoreAccessibilityFocus() {
        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services can reach the
        // window's root view again.
        this.activity.getWindow().getDecorView().getRootView().setImportantForAccessibility(1);
    }

    public final void startRecognition(RecognizerConfig config) {
        Function0 language = config.language;
        // Cancelling first keeps at most one recognizer alive. A session that is still Started is
        // reported as Canceled before the new one reports Started.
        cancel(CancelReason.CANCEL_BEFORE_RECOGNITION_START);
        if (Log.isEnabled()) {
            Objects.toString(language.invoke());
        }
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ((SpeechKitInitializer) this.speechKitInitializer.get()).initialize();
        // The language supplier is invoked here, and its result is cast to Language for the
        // builder.
        Object obj = language.invoke();
        // Multi-utterance is always enabled, whatever the config says.
        OnlineRecognizer.Builder builder = new OnlineRecognizer.Builder((Language) obj, config.model, new TtsTracker(this)).setEnableCapitalization(config.enableCapitalization).setEnablePunctuation(config.enablePunctuation).setEnableManualPunctuation(config.enableManualPunctuation).setFinishAfterFirstUtterance(config.finishAfterFirstUtterance).setResetStartingSilenceTimeoutOnLocalVad(config.resetStartingSilenceTimeoutOnLocalVad).setAllowMultiUtt(true).setEnableE2EEou(config.enableE2EEou);
        // Each timeout is optional: null keeps the builder's default, and a value is read as
        // milliseconds, so 5000 becomes 5000 ms.
        Number startingSilenceTimeoutMs = config.startingSilenceTimeoutMs;
        if (startingSilenceTimeoutMs != null) {
            builder.setStartingSilenceTimeout(startingSilenceTimeoutMs.longValue(), timeUnit);
        }
        Number waitForResultTimeoutMs = config.waitForResultTimeoutMs;
        if (waitForResultTimeoutMs != null) {
            builder.setWaitForResultTimeout(waitForResultTimeoutMs.longValue(), timeUnit);
        }
        Number recordingTimeoutMs = config.recordingTimeoutMs;
        if (recordingTimeoutMs != null) {
            builder.setRecordingTimeout(recordingTimeoutMs.longValue(), timeUnit);
        }
        Number socketConnectionTimeoutMs = config.socketConnectionTimeoutMs;
        if (socketConnectionTimeoutMs != null) {
            builder.setSocketConnectionTimeout(socketConnectionTimeoutMs.longValue(), timeUnit);
        }
        Number waitAfterFirstUtteranceTimeoutMs = config.waitAfterFirstUtteranceTimeoutMs;
        if (waitAfterFirstUtteranceTimeoutMs != null) {
            builder.setWaitAfterFirstUtteranceTimeout(waitAfterFirstUtteranceTimeoutMs.longValue(), timeUnit);
        }
        String urlUniProxy = ConfigUtils.getInstance().getUrlUniProxy();
        // A blank URL counts as unset, so a value of only spaces never reaches the builder.
        String configuredUrlUniProxy = StringsKt.isBlank(urlUniProxy) ? null : urlUniProxy;
        if (configuredUrlUniProxy != null) {
            builder.setUrlUniProxy(configuredUrlUniProxy);
        }
        // The app-level Uniproxy URL, when set, takes precedence over the SpeechKit config
        String uniproxyUrl = ((UniproxyConfig) this.uniproxyConfig.get()).getUniproxyUrl();
        if (uniproxyUrl != null) {
            // A blank app-level URL is ignored, so the SpeechKit config URL set above stays in
            // effect.
            if (StringsKt.isBlank(uniproxyUrl)) {
                uniproxyUrl = null;
            }
            if (uniproxyUrl != null) {
                builder.setUrlUniProxy(uniproxyUrl);
            }
        }
        OnlineRecognizer onlineRecognizer = builder.build();
        // The state becomes Started only after prepare and startRecording return. If either
        // throws, the recognizer field stays null because cancel cleared it.
        onlineRecognizer.prepare();
        onlineRecognizer.startRecording();
        this.recognizer = onlineRecognizer;
        this._recognitionState.setValue(RecognizerState$Started.INSTANCE);
    }

    /**
     * Only stops recording and keeps the recognizer. The int reason is wrapped in Stopped, and a
     * later cancel or finish still releases the recognizer without changing that state.
     */
    public final void stopRecognition(int stopReason) {
        restoreAccessibilityFocus();
        Recognizer recognizer = this.recognizer;
        if (recognizer != null) {
            recognizer.stopRecording();
        }
        MutableStateFlow recognitionState = this._recognitionState;
        if (recognitionState.getValue() instanceof RecognizerState$Started) {
            recognitionState.setValue(new RecognizerState$Stopped(stopReason));
        }
    }
}
