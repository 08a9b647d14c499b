/*
 * Bridges speech recognition to the translate web view. startRecognizing stops any running
 * recognition, checks readiness and the microphone permission, then starts recognition. The
 * recognizer reports back through the listener callbacks, which reach this object only while a
 * listener is set, because setTranslateAsrListener registers or unregisters it with the
 * recognizer. Each callback walks from the listener through two missingCardReporter links to a
 * TranslateViewImpl and dispatches a named JS event. destroy stops recognition and detaches the
 * listener.
 */
package ru.yandex.searchplugin.translate.providers;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;
import androidx.core.os.BundleCompatApp;

import com.yandex.alice.SpeechKitManager;
import com.yandex.browser.tabs.translate.TranslateTabAppProvider;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.voice_recognizer.VoiceRecognizer;
import ru.yandex.mt.voice_recognizer.VoiceRecognizerListener;
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.translate.TranslateUtils;
import ru.yandex.searchplugin.translate.TranslateViewImpl;

public final class TranslateAsrProviderImpl implements VoiceRecognizerListener, TranslateBaseProvider {
    public final Activity activity;
    public AccountUserInfo translateAsrListener;
    public final TranslateTabAppProvider translateAppProvider;
    public final VoiceRecognizer voiceRecognizer;
    /**
     * Set only by startRecognizing when RECORD_AUDIO is not granted; nothing in this class reads
     * or clears it.
     */
    public TranslateAsrProviderImpl$AsrDataHolder asrDataHolder;

    /**
     * SpeechKit is initialized during construction, before any recognition can be started.
     */
    public TranslateAsrProviderImpl(Activity activity, VoiceRecognizer voiceRecognizer, TranslateTabAppProvider translateTabAppProvider, SpeechKitManager speechKitManager) {
        this.activity = activity;
        this.voiceRecognizer = voiceRecognizer;
        this.translateAppProvider = translateTabAppProvider;
        speechKitManager.initialize();
    }

    public final RequestId createVoiceConfiguration(String str) {
        // Offline recognition is requested when the network is unavailable
        return new RequestId(str, !this.translateAppProvider.networkStateProvider.isNetworkAvailable(), 5);
    }

    /**
     * Stops recognition first, then clears the listener, which also removes this object from the
     * recognizer's listeners.
     */
    @Override
    public final void destroy() {
        ((YandexVoiceRecognizer) this.voiceRecognizer).stopRecognition();
        setTranslateAsrListener(null);
    }

    /**
     * Returns false for every request, so this provider never claims an activity result.
     */
    @Override
    public final boolean handleActivityResult(int i, int i2, Intent intent) {
        return false;
    }

    /**
     * Availability is the recognizer factory's ready flag, which startRecognizing checks right
     * after stopping any current recognition.
     */
    @Override
    public final boolean isAvailable() {
        return ((YandexVoiceRecognizer) this.voiceRecognizer).recognizerFactory.isReady;
    }

    /**
     * Only errors for the value 2, which startRecognizing passes as the second startRecognition
     * argument, are forwarded. The code i2 maps as follows: 1 or 2 to "network", 3 to "no-speech",
     * anything else to "service-not-allowed"; for example i2 = 3 dispatches recognizingError with
     * detail "no-speech".
     */
    @Override
    public final void onRecognitionError(int i, int i2) {
        if (2 == i) {
            AccountUserInfo translateAsrListenerImpl = this.translateAsrListener;
            if (translateAsrListenerImpl != null) {
                ((TranslateViewImpl) ((AccountUserInfo) translateAsrListenerImpl.missingCardReporter).missingCardReporter).dispatchJsDetailEvent("recognizingError", i2 != 1 ? i2 != 2 ? i2 != 3 ? "service-not-allowed" : "no-speech" : "network" : "network");
            }
        }
    }

    @Override
    public final void onRecognitionPowerUpdate(int i, float f) {
    }

    /**
     * Unlike the other callbacks, readiness is forwarded without checking any source value.
     */
    @Override
    public final void onRecognitionReady() {
        AccountUserInfo translateAsrListenerImpl = this.translateAsrListener;
        if (translateAsrListenerImpl != null) {
            ((TranslateViewImpl) ((AccountUserInfo) translateAsrListenerImpl.missingCardReporter).missingCardReporter).dispatchJsEvent("recognizerReady");
        }
    }

    /**
     * Forwards recognized text as a JSON detail; for example str "hello" and z true give an object
     * with result "hello" and endOfUtterance true.
     */
    @Override
    public final void onRecognitionResult(int i, String str, boolean z) {
        if (2 == i) {
            AccountUserInfo translateAsrListenerImpl = this.translateAsrListener;
            if (translateAsrListenerImpl != null) {
                AccountUserInfo eventDispatcher = (AccountUserInfo) translateAsrListenerImpl.missingCardReporter;
                ArrayMap arrayMapOf = ArrayMapKt.arrayMapOf(new Pair("result", str), new Pair("endOfUtterance", Boolean.valueOf(z)));
                String str2 = "";
                // If building the JSON fails, the event is still dispatched, with an empty detail
                // string.
                try {
                    str2 = new JSONObject(arrayMapOf).toString();
                } catch (JSONException unused) {
                }
                ((TranslateViewImpl) eventDispatcher.missingCardReporter).dispatchJsDetailEvent("recognizingResult", str2);
            }
        }
    }

    @Override
    public final void onRecognitionStart(int i) {
        if (2 == i) {
            AccountUserInfo translateAsrListenerImpl = this.translateAsrListener;
            if (translateAsrListenerImpl != null) {
                ((TranslateViewImpl) ((AccountUserInfo) translateAsrListenerImpl.missingCardReporter).missingCardReporter).dispatchJsEvent("recognizingBegin");
            }
        }
    }

    @Override
    public final void onRecognitionStop(int i) {
        if (2 == i) {
            AccountUserInfo translateAsrListenerImpl = this.translateAsrListener;
            if (translateAsrListenerImpl != null) {
                ((TranslateViewImpl) ((AccountUserInfo) translateAsrListenerImpl.missingCardReporter).missingCardReporter).dispatchJsEvent("recognizingStop");
            }
        }
    }

    /**
     * Passing null detaches this object from the recognizer so no further callbacks reach it; a
     * non-null listener registers it.
     */
    public final void setTranslateAsrListener(AccountUserInfo translateAsrListenerImpl) {
        this.translateAsrListener = translateAsrListenerImpl;
        VoiceRecognizer voiceRecognizer = this.voiceRecognizer;
        if (translateAsrListenerImpl == null) {
            ((BaseListenerHost) voiceRecognizer).removeListener(this);
        } else {
            ((BaseListenerHost) voiceRecognizer).addListener(this);
        }
    }

    /**
     * Any current recognition is stopped first, even when the call then returns early because the
     * recognizer is not ready or permission is missing. Without RECORD_AUDIO, the language is kept
     * and a permission request with code 85 is made instead of starting.
     */
    public final void startRecognizing(String str) {
        VoiceRecognizer voiceRecognizer = this.voiceRecognizer;
        YandexVoiceRecognizer yandexVoiceRecognizer = (YandexVoiceRecognizer) voiceRecognizer;
        yandexVoiceRecognizer.stopRecognition();
        if (!isAvailable()) {
            return;
        }
        String[] permissions = TranslateUtils.PERMISSIONS_MICROPHONE;
        Activity activity = this.activity;
        if (!BundleCompatApp.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
            // Remember the language so recognition can resume once the permission is granted
            this.asrDataHolder = new TranslateAsrProviderImpl$AsrDataHolder(str);
            BundleCompatApp.requestStraightAway(85, activity, TranslateUtils.PERMISSIONS_MICROPHONE);
            return;
        }
        yandexVoiceRecognizer.startRecognition(createVoiceConfiguration(str), 2);
    }
}
