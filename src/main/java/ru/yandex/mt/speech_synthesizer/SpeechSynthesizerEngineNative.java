/*
 * Speaks text through the Android TextToSpeech service and reports progress back to a
 * YandexSpeechSynthesizer. Construction starts the service, and onInit marks the engine ready,
 * registers a receiver for installed voice data and tells listeners. play maps the language code
 * to an available Locale, flushes the queue and speaks. It keeps the text and locale so
 * handleMessage can retry a failed utterance without the region. The progress listener posts to a
 * Handler backed by this object, which moves loading to speaking or ends playback through cancel.
 */
package ru.yandex.mt.speech_synthesizer;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;


import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.collections.Maps;
import ru.yandex.mt.text.StringUtils;


public final class SpeechSynthesizerEngineNative implements
        SpeechSynthesizerEngine,
        TextToSpeech.OnInitListener,
        Handler.Callback {

    /**
     * Preferred region for each language code; getLocaleFromCache tries language plus this country
     * first, so "en" becomes en-GB.
     */
    public static final Map COUNTRY_MAP = Collections.unmodifiableMap(Maps.map(
            "de", "DE", "en", "GB", "es", "ES", "fr", "FR", "it", "IT", "nl", "NL", "ru", "RU"));

    public final Context context;
    public YandexSpeechSynthesizer listener;
    public TextToSpeech textToSpeech;
    public TtsProgressListener progressListener;

    public boolean initialized;
    public TtsDataInstalledReceiver receiver;

    /**
     * loading is set when play starts an utterance and speaking when message 1 arrives; either one
     * makes isPlaying true.
     */
    public boolean loading;
    public boolean speaking;

    /**
     * Kept during an utterance so a failure can be retried with the language alone; cancel clears
     * them.
     */
    public String currentText;
    public Locale currentLocale;

    /**
     * Results of getLocaleFromCache per language code, including null for unavailable languages;
     * nothing here clears it.
     */
    public final SimpleArrayMap<String, Locale> localeCache = new SimpleArrayMap<>();

    public SpeechSynthesizerEngineNative(Context context,
                                         YandexSpeechSynthesizer listener) {
        this.context = context;
        this.listener = listener;
        this.textToSpeech = new TextToSpeech(context, this);
        this.progressListener = new TtsProgressListener(new Handler(this));
        this.textToSpeech.setOnUtteranceProgressListener(progressListener);
    }

    /**
     * Does nothing unless an utterance is loading or speaking, so repeated calls report at most
     * one stop; flags and text are cleared before the service is stopped.
     */
    public void cancel(int reason) {
        if (textToSpeech != null && isPlaying()) {
            loading = speaking = false;
            currentText = null;
            textToSpeech.stop();
            currentLocale = null;
            if (listener != null) {
                listener.onPlayerStop(this, reason);
            }
        }
    }

    @Override
    public boolean canWorkOffline() {
        return true;
    }

    @Nullable
    @Override
    public String getLocale() {
        if (textToSpeech == null) {
            return null;
        }
        try {
            // Any exception here makes the result null; otherwise it is language and country
            // joined by a hyphen, e.g. "en-GB".
            Locale lang = textToSpeech.getVoice().getLocale();
            return StringUtils.expandTemplate("{0}-{1}", lang.getLanguage(), lang.getCountry());
        } catch (Exception ignore) {
        }
        return null;
    }

    @Nullable
    public Locale getLocaleFromCache(@Nullable String lang) {
        if (localeCache.containsKey(lang)) {
            return localeCache.get(lang);
        }
        Locale locale = null;
        if (lang != null && textToSpeech != null) {
            if (COUNTRY_MAP.containsKey(lang)) {
                Locale regionLocale = new Locale(lang, Objects.requireNonNull((String) COUNTRY_MAP.get(lang)));
                // Only an exact LANG_COUNTRY_AVAILABLE answer accepts the regional locale;
                // otherwise the bare language must return exactly LANG_AVAILABLE, so for "de" the
                // engine tries de-DE and then de.
                if (textToSpeech.isLanguageAvailable(regionLocale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                    locale = regionLocale;
                    localeCache.put(lang, locale);
                    return locale;
                }
            }
            Locale normalLocale = new Locale(lang);
            if (textToSpeech.isLanguageAvailable(normalLocale) == TextToSpeech.LANG_AVAILABLE) {
                locale = normalLocale;
            }
        }
        localeCache.put(lang, locale);
        return locale;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 carries an Integer reason in obj and ends or retries the utterance; message 1
        // switches from loading to speaking.
        switch (msg.what) {
            case 0: {
                int reason = (Integer) msg.obj;
                // On failure with a regional locale, retry once with the language alone
                if (reason == 0 || TextUtils.isEmpty(currentText) || currentLocale == null
                        || TextUtils.isEmpty(currentLocale.getCountry())) {
                    cancel(reason);
                } else {
                    // After the retry currentLocale has no country, so a second failure reaches
                    // cancel: en-GB failing with reason 1 is retried as en, and a further failure
                    // stops with reason 1.
                    String text = currentText;
                    Locale lang = new Locale(currentLocale.getLanguage());
                    if (textToSpeech == null) {
                        break;
                    }
                    currentText = text;
                    currentLocale = lang;
                    try {
                        textToSpeech.setLanguage(lang);
                    } catch (Exception ignore) {
                        cancel(2);
                        break;
                    }
                    if (textToSpeech != null) {
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH,
                                null, text);
                    }
                }
                break;
            }
            case 1: {
                loading = false;
                speaking = true;
                break;
            }
        }
        return true;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean isLangSupported(@Nullable String lang) {
        // False until onInit succeeds, which also keeps play from doing anything before then.
        return lang != null && initialized && getLocaleFromCache(lang) != null;
    }

    public boolean isPlaying() {
        return loading || speaking;
    }

    @Override
    public boolean isTextSupported(@Nullable String text) {
        // Accepts 1 to 1000 characters; null and empty text fail.
        return !TextUtils.isEmpty(text) && text.length() <= 1000;
    }

    @Override
    public void onInit(int status) {
        // On any other status initialized stays false and listeners are not told the synthesizer
        // is ready.
        if (status == TextToSpeech.SUCCESS) {
            initialized = true;
            receiver = new TtsDataInstalledReceiver(this);
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(TextToSpeech.Engine.ACTION_TTS_DATA_INSTALLED),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            if (listener != null) {
                for (SpeechSynthesizerListener l : listener.getListeners()) {
                    l.onSynthesizerReady();
                }
            }
        }
    }

    public void play(@NonNull SpeechData data) {
        String text = data.text;
        String lang = data.lang;
        // Calls while an utterance is loading or speaking, or for an unsupported language, are
        // dropped without notifying listeners.
        if (textToSpeech == null || isPlaying() || !isLangSupported(lang)) {
            return;
        }
        loading = true;
        if (listener != null) {
            for (SpeechSynthesizerListener l : listener.getListeners()) {
                l.onSpeakingStart(listener.clientId);
            }
        }
        textToSpeech.setSpeechRate(data.speed);
        final Locale locale = getLocaleFromCache(lang);
        if (locale != null && textToSpeech != null) {
            currentText = text;
            currentLocale = locale;
            try {
                // If the service throws on setLanguage, playback ends at once with reason 2 after
                // onSpeakingStart was already sent.
                textToSpeech.setLanguage(locale);
            } catch (Exception ignore) {
                cancel(2);
                return;
            }
            if (textToSpeech != null) {
                // The text doubles as the utterance id, and QUEUE_FLUSH drops anything still
                // queued in the service.
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH,
                        null, text);
            }
        }
    }

    @Override
    public String toString() {
        // When ready, renders the current locale and the default engine package joined by "; ".
        return textToSpeech == null || !initialized ? super.toString() :
                TextUtils.join("; ", Lists.of(getLocale(),
                        textToSpeech.getDefaultEngine()));
    }

}
