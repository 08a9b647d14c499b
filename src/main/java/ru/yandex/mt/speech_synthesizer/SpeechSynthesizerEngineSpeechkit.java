/*
 * Speaks text through the SpeechKit OnlineVocalizer, for a fixed set of language codes each paired
 * with a voice. play builds a vocalizer for the request and starts synthesis. The callbacks
 * onPlayingDone and onVocalizerError both end in handleVocalizerStop, which releases the vocalizer
 * and reports a stop reason to the YandexSpeechSynthesizer. A non-null vocalizer field is the only
 * playing state.
 */
package ru.yandex.mt.speech_synthesizer;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

import ru.yandex.mt.collections.Maps;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineVocalizer;
import ru.yandex.speechkit.SoundBuffer;
import ru.yandex.speechkit.Vocalizer;
import ru.yandex.speechkit.VocalizerListener;
import ru.yandex.speechkit.Voice;

public final class SpeechSynthesizerEngineSpeechkit implements
        SpeechSynthesizerEngine, VocalizerListener {

    /**
     * Maps a request's language code to the SpeechKit Language; codes absent here are unsupported.
     */
    public static final Map<String, Language> VOCALIZER_LANG_MAP;

    /**
     * Voice chosen for each Language; a Language with no entry is treated as unsupported.
     */
    public static final Map<Language, Voice> VOCALIZER_VOICE_MAP;

    static {
        // The same Language instances key both maps
        Language arabic = new Language("ar-SA");
        Language tatar = new Language("tt-TT");
        Language chuvash = new Language("cv-RU");
        Language bashkir = new Language("ba-RU");
        Language udmurt = new Language("udm-RU");
        Language mari = new Language("mhr-RU");

        VOCALIZER_LANG_MAP =
                Collections.unmodifiableMap(Maps.map(
                        "ar", arabic, "ba", bashkir,
                        "en", Language.ENGLISH, "mhr", mari,
                        "ru", Language.RUSSIAN, "tr", Language.TURKISH,
                        "tt", tatar, "udm", udmurt,
                        "uk", Language.UKRAINIAN, "cv", chuvash
                ));

        VOCALIZER_VOICE_MAP =
                Collections.unmodifiableMap(Maps.map(
                        arabic, new Voice("arabic.gpu"),
                        bashkir, new Voice("bashkir.gpu"),

                        Language.ENGLISH, new Voice("david.gpu"),
                        mari, new Voice("mari.gpu"),

                        Language.RUSSIAN, new Voice("oksana.gpu"),
                        Language.TURKISH, new Voice("selay.gpu"),

                        tatar, new Voice("rezeda.gpu"),
                        udmurt, new Voice("udmurt.gpu"),

                        Language.UKRAINIAN, Voice.OKSANA,
                        chuvash, new Voice("chuvash.gpu")
                ));
    }

    public final YandexSpeechSynthesizer listener;
    /**
     * Language of the most recent play call; it is kept after playback ends, so getLocale reports
     * the last language used.
     */
    public Language language;
    public OnlineVocalizer vocalizer;

    public SpeechSynthesizerEngineSpeechkit(
            @NonNull final YandexSpeechSynthesizer listener) {
        this.listener = listener;
        // No setup is needed, so listeners hear onSynthesizerReady during construction.
        for (SpeechSynthesizerListener l : listener.getListeners()) {
            l.onSynthesizerReady();
        }
    }

    @Override
    public boolean canWorkOffline() {
        return false;
    }

    @Nullable
    @Override
    public String getLocale() {
        return (language == null) ? null : language.getValue();
    }

    public void handleVocalizerStop(@Nullable ru.yandex.speechkit.Error error) {
        // Returning when no vocalizer is held means a second stop callback for the same utterance
        // reports nothing.
        OnlineVocalizer v = vocalizer;
        if (v == null) {
            return;
        }
        v.cancel();
        v.destroy();
        vocalizer = null;
        // No error gives reason 0, error code 7 or 8 gives 1 and any other code gives 2, so a
        // vocalizer error with code 7 reaches onPlayerStop as 1.
        int reason = error == null ? 0 :
                error.getCode() == 7 || error.getCode() == 8 ? 1 : 2;
        listener.onPlayerStop(this, reason);
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean isLangSupported(@Nullable String lang) {
        return lang != null && getMathedLang(lang) != null;
    }

    public boolean isPlaying() {
        return vocalizer != null;
    }

    @Override
    public boolean isTextSupported(@Nullable String text) {
        if (text == null) {
            return false;
        }
        int len = text.length();
        // Accepts 1 to 500 characters, half the platform engine's limit.
        return len > 0 && len <= 500;
    }

    @Override
    public void onPartialSynthesis(Vocalizer vocalizer, SoundBuffer soundBuffer) {
    }

    @Override
    public void onPlayingBegin(Vocalizer vocalizer) {
    }

    @Override
    public void onPlayingDone(Vocalizer vocalizer) {
        handleVocalizerStop(null);
    }

    @Override
    public void onSynthesisDone(Vocalizer vocalizer) {
    }

    @Override
    public void onVocalizerError(Vocalizer vocalizer, ru.yandex.speechkit.Error error) {
        handleVocalizerStop(error);
    }

    public void play(@NonNull SpeechData data) {
        // A request during playback, or for a code with no language and voice pair, is dropped
        // without a listener call.
        if (isPlaying()) {
            return;
        }
        Pair<Voice, Language> pair = getMathedLang(data.lang);
        if (pair != null) {
            language = pair.second;
            vocalizer = new OnlineVocalizer.Builder(language, this)
                    .setSpeed(data.speed)
                    .setVoice(pair.first)
                    .build();
            // Listeners hear onSpeakingStart before synthesis is requested.
            for (SpeechSynthesizerListener l : listener.getListeners()) {
                l.onSpeakingStart(listener.clientId);
            }
            vocalizer.prepare();
            vocalizer.synthesize(data.text, Vocalizer.TextSynthesizingMode.INTERRUPT);
        }
    }

    /**
     * The voice (first) and the language (second).
     */
    @Nullable
    private Pair<Voice, Language> getMathedLang(@Nullable String lang) {
        Language bestLang;
        bestLang = VOCALIZER_LANG_MAP.get(lang);
        // Both lookups must succeed; a null result makes isLangSupported false and play a no-op.
        if (bestLang == null) {
            return null;
        }
        Voice bestVoice = VOCALIZER_VOICE_MAP.get(bestLang);
        return bestVoice == null ? null : new Pair<>(bestVoice, bestLang);
    }

}
