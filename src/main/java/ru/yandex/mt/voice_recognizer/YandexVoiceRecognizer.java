/*
 * Runs one voice recognition session at a time and reports it to the registered listeners.
 * startRecognition picks a recognizer from the language configuration the factory returns, wraps
 * it, starts a silence timer on the main thread and starts recording. Errors and timeouts both end
 * in stopRecognition, which tears the wrapper down and notifies listeners. The recognizer field is
 * non-null only while a session runs, and clientId and voiceConfiguration keep the caller's values
 * for logging and callbacks. The constructor also fills the factory's language map and forwards
 * the factory's ready signal to listeners.
 */
package ru.yandex.mt.voice_recognizer;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.yandex.xplat.xflags.Version;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pushclient.app.b;
import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.mt.collections.JsonObjects;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.text.StringUtils;
import ru.yandex.mt.timer.Timer;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineModel;
import ru.yandex.speechkit.OnlineRecognizer;

import yads.bl0$$ExternalSyntheticLambda0;

public final class YandexVoiceRecognizer extends BaseListenerHost<VoiceRecognizerListener> implements VoiceRecognizer {
    public final TranslateTtsListenerImpl logger;
    public final RecognizerFactoryBase recognizerFactory;
    public final b initializer;
    /**
     * Bound to the main looper, so the no-speech and end-of-speech callbacks run on the main
     * thread; only one pending callback is kept at a time.
     */
    public final Handler silenceHandler = new Handler(Looper.getMainLooper());
    public final Timer recognitionTimer = new Timer(0);
    /**
     * Passed as the event listener to both the online and the native recognizer.
     */
    public final DelegateHolder recognizerListener = new DelegateHolder(this);
    public int clientId;
    public RequestId voiceConfiguration;
    /**
     * Null when idle; startRecognition refuses to start while this is set.
     */
    public RecognizerWrapper recognizer;
    /**
     * Its code 9 is mapped to listener error code 3 in onRecognizerError.
     */
    public static final ru.yandex.speechkit.Error NO_SPEECH_ERROR = new ru.yandex.speechkit.Error(9, "No speech input.");

    public YandexVoiceRecognizer(Context context, TranslateTtsListenerImpl logger) {
        super();
        RecognizerFactoryBase recognizerFactory = new RecognizerFactoryBase(context);
        b initializer = new b();
        this.logger = logger;
        this.recognizerFactory = recognizerFactory;
        this.initializer = initializer;
        // Fans the factory's readiness signal out to every listener currently registered.
        this.recognizerFactory.readyCallback = () -> {
            ArrayList listeners = getListeners();
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                ((VoiceRecognizerListener) listeners.get(index)).onRecognitionReady();
            }
        };
        // Language discovery uses a different provider on API 33+
        (Build.VERSION.SDK_INT >= 33 ? new RecognitionSupportLangsProvider()
                : new VoiceDetailsLangsProvider(this.recognizerFactory.context, this.recognizerFactory.componentNameProvider))
                .requestLangs(this.recognizerFactory);
        // The five SpeechKit languages offered for recognition, keyed below by their ISO language
        // code.
        Language[] languages = {Language.ENGLISH, Language.RUSSIAN, RecognizerFactoryBase.LANGUAGE_SPANISH,
                Language.TURKISH, Language.UKRAINIAN};
        SimpleArrayMap supportedSpeechKitLangs = this.recognizerFactory.supportedSpeechKitLangs;
        // Cleared first so the map holds only these languages, with no entries left from an
        // earlier fill.
        supportedSpeechKitLangs.clear();
        for (Language language : languages) {
            // SpeechKit language values use '_' where language tags use '-'
            String langCode = Locale.forLanguageTag(language.getValue().replace('_', '-')).getLanguage();
            // A preferred code from PREFERRED_LANG_MAP replaces the derived one. For example, a
            // value like "en_US" becomes the tag "en-US", giving "en" unless the map overrides it.
            String preferredCode = (String) RecognizerFactoryBase.PREFERRED_LANG_MAP.get(langCode);
            if (preferredCode != null) {
                langCode = preferredCode;
            }
            supportedSpeechKitLangs.put(langCode, language);
        }
    }

    /**
     * Maps the ordinals 1 to 4 onto themselves and every other ordinal to 0.
     */
    public static int convertType(int i) {
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i);
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return 0;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    @Override // ru.yandex.mt.voice_recognizer.VoiceRecognizer
    public void destroy() {
        // Stopping before clearing lets listeners still receive onRecognitionStop for an active
        // session.
        stopRecognition();
        clearListeners();
    }

    public boolean isSupportedVoiceData(RequestId requestId) {
        RecognizerLangConfig langConfig = this.recognizerFactory.getLangConfig(requestId);
        // Any configuration whose type is not 1 counts as supported; startRecognition's error
        // message names type 1 as NULL.
        return langConfig.size != 1;
    }

    public final void logResults(long elapsedMs, String requestIdValue, String text, boolean failed) {
        RequestId requestId = this.voiceConfiguration;
        // Nothing is logged outside a session, so callers must log before stopRecognition clears
        // the recognizer.
        if (requestId == null || this.recognizer == null) {
            return;
        }
        int clientId = this.clientId;
        String lang = requestId.value;
        RecognizerWrapper recognizerWrapper = this.recognizer;
        // Type 4 is the value startRecognition gives the wrapper around NativeRecognizer.
        boolean isNative = recognizerWrapper.recognizerType == 4;
        UnifiedLogger unifiedLogger = (UnifiedLogger) this.logger.eventDispatcher;
        String location;
        // Turns the caller's clientId into the screen name sent as "location". Paired ids share a
        // name, for example 18 and 19 both give "quick_tr".
        switch (clientId) {
            case 1:
            case 2:
                location = "translation";
                break;
            case 3:
                location = "dialog";
                break;
            case 4:
            case 5:
                location = "ocr";
                break;
            case 6:
            case 7:
                location = "photo";
                break;
            case 8:
            case 9:
            case 10:
                location = "realtime";
                break;
            case 11:
            case 14:
                location = "realtime_word";
                break;
            case 12:
                location = "history";
                break;
            case 13:
                location = "collection";
                break;
            case 15:
                location = "realtime_lite";
                break;
            case 16:
                location = "doc_scanner";
                break;
            case 17:
            default:
                // Ids 17, 0, negatives and anything above 21 report an error and send no event.
                bl0$$ExternalSyntheticLambda0.m$1("Invalid clientId!");
                return;
            case 18:
            case 19:
                location = "quick_tr";
                break;
            case 20:
            case 21:
                location = "card_learn";
                break;
        }
        ArrayMap arrayMap = new ArrayMap(0);
        Version version = unifiedLogger.env;
        version.getClass();
        arrayMap.put("sid", version.value);
        arrayMap.put("lang", lang);
        arrayMap.put("text", text);
        // Flags and elapsed time go into the event as values; request_id appears only when one is
        // given.
        arrayMap.put("failed", failed ? "1" : "0");
        arrayMap.put("engine", isNative ? "native" : "yandex");
        arrayMap.put("time_ms", elapsedMs);
        if (requestIdValue != null) {
            arrayMap.put("request_id", requestIdValue);
        }
        arrayMap.put("location", location);
        // The location key is checked before the "asr_recognize" event is sent.
        unifiedLogger.assertLocationParam(arrayMap);
        ((UnifiedLoggerTransport) unifiedLogger.transport).send("asr_recognize", arrayMap);
    }

    public final void onRecognizerError(ru.yandex.speechkit.Error error) {
        RecognizerWrapper recognizerWrapper = this.recognizer;
        if (recognizerWrapper == null) {
            return;
        }
        convertType(recognizerWrapper.recognizerType);
        int errorCode = 0;
        // Translates SpeechKit error codes into listener codes: 7 becomes 2, 8 becomes 1, 9
        // becomes 3, and any other code becomes 0.
        switch (error.getCode()) {
            case 7:
                errorCode = 2;
                break;
            case 8:
                errorCode = 1;
                break;
            case 9:
                errorCode = 3;
                break;
        }
        // Logged as a failure with empty text and no request id, before stopRecognition nulls the
        // recognizer that logResults needs.
        logResults(recognitionTimer.getElapsed(TimeUnit.MILLISECONDS), null, "", true);
        ArrayList listeners = getListeners();
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            VoiceRecognizerListener listener = (VoiceRecognizerListener) listeners.get(index);
            recognitionTimer.getElapsed(TimeUnit.MILLISECONDS);
            listener.onRecognitionError(this.clientId, errorCode);
        }
        // Every error ends the session, so listeners get onRecognitionError followed by
        // onRecognitionStop.
        stopRecognition();
    }

    public final void startRecognition(RequestId requestId, int clientId) {
        // A second start during a running session, or one with an unsupported configuration, is
        // ignored without any callback.
        if (this.recognizer != null || !isSupportedVoiceData(requestId)) {
            return;
        }
        // These are stored before the type switch, so they stay set even when the type is rejected
        // below.
        this.clientId = clientId;
        this.voiceConfiguration = requestId;
        this.initializer.getClass();
        RecognizerFactoryBase recognizerFactoryBase = this.recognizerFactory;
        Context context = recognizerFactoryBase.context;
        RecognizerLangConfig langConfig = recognizerFactoryBase.getLangConfig(requestId);
        Language language = (Language) langConfig.array;
        int recognizerType = langConfig.size;
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(recognizerType)) {
            case 1:
                OnlineModel model;
                // Topic languages use a model from the factory's table. Other languages outside
                // English, Russian, Spanish and Turkish get the free-form model, and those four
                // get the chats model.
                if (RecognizerFactoryBase.checkTopic(language.getValue())) {
                    model = (OnlineModel) RecognizerFactoryBase.models.get(null);
                    model.getClass();
                } else if (!Language.ENGLISH.equals(language) && !Language.RUSSIAN.equals(language) && !RecognizerFactoryBase.LANGUAGE_SPANISH.equals(language) && !Language.TURKISH.equals(language)) {
                    model = RecognizerFactoryBase.MODEL_FREE_FORM;
                } else {
                    model = RecognizerFactoryBase.MODEL_CHATS;
                }
                // Voice activity detection is on; punctuation is on and capitalization off.
                OnlineRecognizer.Builder voiceDetectionEnabled = new OnlineRecognizer.Builder(language, model, this.recognizerListener).setEnableManualPunctuation(false).setEnablePunctuation(true).setEnableCapitalization(false).setVadEnabled(true);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                OnlineRecognizer.Builder recordingTimeout = voiceDetectionEnabled.setRecordingTimeout(0L, timeUnit);
                Boolean bool = Boolean.FALSE;
                JSONObject emptyPayload = JsonObjects.EMPTY;
                // The payload carries disableAntimatNormalizer=false; if building it fails, the
                // empty JSON object is sent instead.
                JSONObject payload = new JSONObject();
                try {
                    payload.put("disableAntimatNormalizer", bool);
                } catch (JSONException e) {
                    payload = JsonObjects.EMPTY;
                }
                ArrayMap htmlMap = StringUtils.TEXT_TO_HTML_MAP;
                // The recognizer stops after the first utterance with zero extra timeouts; the
                // wrapper is marked with type 2.
                recognizer = new RecognizerWrapper(recordingTimeout.setUserPayloadSettings(payload.toString()).setStartingSilenceTimeout(0L, timeUnit).setFinishAfterFirstUtterance(true).setWaitAfterFirstUtteranceTimeout(0L, timeUnit).build(), 2, context, true);
                break;
            case 2:
            case 4:
            default:
                // Rejected types name the configuration's raw type value (1 NULL, 2 ONLINE, 3
                // OFFLINE, 4 PLATFORM, 5 HYBRID) and return without starting recording.
                bl0$$ExternalSyntheticLambda0.m$1("Unexpected recognizer type: ".concat(recognizerType != 1 ? recognizerType != 2 ? recognizerType != 3 ? recognizerType != 4 ? recognizerType != 5 ? "null" : "HYBRID" : "PLATFORM" : "OFFLINE" : "ONLINE" : "NULL"));
                return;
            case 3:
                // The native recognizer gets the language value, the shared listener and the
                // factory's component name provider; its wrapper uses type 4.
                recognizer = new RecognizerWrapper(new NativeRecognizer(language.getValue(), context, this.recognizerListener, recognizerFactoryBase.componentNameProvider), 4, context, false);
                break;
        }
        // The no-speech timer is started before recording begins, so silence from the first moment
        // counts.
        updateSilenceHandler(true);
        recognizer.startRecording();
    }

    public final void stopRecognition() {
        if (recognizer == null) {
            return;
        }
        // Pending silence callbacks are dropped first so a delayed callback cannot fire after
        // teardown.
        silenceHandler.removeCallbacksAndMessages(null);
        recognizer.stopRecording();
        recognizer.cancel();
        recognizer.destroy();
        convertType(recognizer.recognizerType);
        // Cleared before listeners are notified so a listener can start a new session from
        // onRecognitionStop.
        recognizer = null;
        ArrayList listeners = getListeners();
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            VoiceRecognizerListener listener = (VoiceRecognizerListener) listeners.get(index);
            recognitionTimer.getElapsed(TimeUnit.MILLISECONDS);
            listener.onRecognitionStop(this.clientId);
        }
    }

    /**
     * Replaces any pending timer. While waiting for speech, 10 s of silence raises
     * NO_SPEECH_ERROR; otherwise the session is stopped 5 s later unless another call resets the
     * timer.
     */
    public final void updateSilenceHandler(boolean waitingForSpeech) {
        silenceHandler.removeCallbacksAndMessages(null);
        RecognizerWrapper recognizerWrapper = recognizer;
        if (recognizerWrapper == null) {
            return;
        }
        int type = recognizerWrapper.recognizerType;
        // Only wrapper types 2, 4 and 5 get silence timers; other types run without them.
        if (type != 2 && type != 4 && type != 5) {
            return;
        }
        if (waitingForSpeech) {
            // Throws if no configuration was stored, since the timers belong to a started session.
            voiceConfiguration.getClass();
            // No speech at all within the timeout is reported as an error
            silenceHandler.postDelayed(() -> onRecognizerError(NO_SPEECH_ERROR), 10000L);
            return;
        }
        voiceConfiguration.getClass();
        // With no further call within 5 s, the session ends normally without an error.
        silenceHandler.postDelayed(this::stopRecognition, 5000L);
    }
}
