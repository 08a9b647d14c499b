/*
 * Chooses between an online speech engine and the platform TextToSpeech engine for each utterance,
 * starts playback and reports how it ended. isSupportedSpeechData and startSpeaking use the same
 * selection order: an online-priority language goes to the online engine if it can handle the
 * data, otherwise to the native engine, otherwise back to the online engine. Both engines call
 * back into onPlayerStop, which after a first failure replays the same data on the other engine,
 * then logs a tts_play event and notifies the listeners with the stored clientId. The speechData,
 * clientId and isFallbackPlaying fields carry the current utterance's state from startSpeaking to
 * that callback.
 */
package ru.yandex.mt.speech_synthesizer;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

import ru.yandex.mt.android.utils.StringUtils;
import ru.yandex.mt.android.utils.UriUtils;
import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.java8.Optional;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.realtime.ocr.benchmark.BenchmarkLoggerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;
import ru.yandex.speechkit.SpeechKitInitializationDelegate;

import yads.ErrorReporter;

public final class YandexSpeechSynthesizer extends BaseListenerHost<SpeechSynthesizerListener> implements SpeechSynthesizer {

    /**
     * Languages for which the online engine is tried first; all other languages prefer the native
     * engine.
     */
    @NonNull
    public final ArrayList<String> onlinePriorityLangs = Lists.of("ru", "tr");
    @NonNull
    public final BenchmarkLoggerImpl logger;
    @NonNull
    public final SpeechKitInitializationDelegate speechInitializer;
    @NonNull
    public final SpeechSynthesizerEngineSpeechkit onlinePlayer;
    @NonNull
    public final SpeechSynthesizerEngineNative nativePlayer;
    /**
     * Normalized copy of the utterance being played; onPlayerStop reads it for the fallback replay
     * and the log event, and it is not cleared afterwards.
     */
    @Nullable
    public SpeechData speechData;
    /**
     * Caller id from the last startSpeaking; onPlayerStop maps it to the logged type and location
     * and passes it to the listeners.
     */
    public int clientId;
    /**
     * True while the second engine replays after a failure, so a failure of that replay is
     * reported instead of retried; reset once onPlayerStop reaches its notification step.
     */
    public boolean isFallbackPlaying;

    /**
     * Both engines receive this instance so they can report the end of playback through
     * onPlayerStop.
     */
    public YandexSpeechSynthesizer(@NonNull final Context context, @NonNull final BenchmarkLoggerImpl logger, @NonNull final SpeechKitInitializationDelegate initializer) {
        this.logger = logger;
        this.speechInitializer = initializer;
        nativePlayer = new SpeechSynthesizerEngineNative(context, this);
        onlinePlayer = new SpeechSynthesizerEngineSpeechkit(this);
    }

    /**
     * Stops both engines and drops the listeners, then releases the native engine's resources: the
     * receiver registered on its context, the TextToSpeech instance with its progress listener,
     * and pending handler messages. Each release is guarded by a null check and its field is
     * nulled, so a second destroy does not unregister or shut down again.
     */
    @Override
    public void destroy() {
        nativePlayer.cancel(0);
        onlinePlayer.handleVocalizerStop(null);
        clearListeners();
        nativePlayer.cancel(0);
        nativePlayer.listener = null;
        nativePlayer.initialized = false;
        final TtsDataInstalledReceiver receiver = nativePlayer.receiver;
        if (receiver != null) {
            nativePlayer.context.unregisterReceiver(receiver);
            nativePlayer.receiver = null;
        }
        final TextToSpeech textToSpeech = nativePlayer.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.setOnUtteranceProgressListener(null);
            textToSpeech.shutdown();
            nativePlayer.textToSpeech = null;
        }
        final TtsProgressListener progressListener = nativePlayer.progressListener;
        if (progressListener != null) {
            progressListener.handler.removeCallbacksAndMessages(null);
            nativePlayer.progressListener = null;
        }
        onlinePlayer.handleVocalizerStop(null);
    }

    @Override
    public boolean isSpeaking() {
        // Playback counts as active if either engine reports it; startSpeaking ignores new
        // requests while this is true.
        return nativePlayer.isPlaying() || onlinePlayer.isPlaying();
    }

    /**
     * Returns a status code: 0 for an empty language or normalized text; 3, 4 or 5 when the chosen
     * engine lacks the language, the text support or the required offline mode; 1 for text with
     * nothing to speak; 2 when it can be spoken. startSpeaking proceeds only on 2.
     */
    @Override
    public int isSupportedSpeechData(@NonNull final SpeechData speechData) {
        final String lang = speechData.lang;
        final String text = StringUtils.normalizeText(speechData.text);

        if (StringUtils.isEmpty(lang) || StringUtils.isEmpty(text)) {
            return 0;
        }

        // Same choice as startSpeaking; when neither engine passes isSupportedPlayer, the online
        // engine is checked so that the status says which requirement fails.
        final SpeechSynthesizerEngine player;
        if (onlinePriorityLangs.contains(lang) && isSupportedPlayer(onlinePlayer, speechData)) {
            player = onlinePlayer;
        } else if (isSupportedPlayer(nativePlayer, speechData)) {
            player = nativePlayer;
        } else {
            player = onlinePlayer;
        }

        // Checked in this order, so a text whose language and text are both unsupported gets 3.
        if (!player.isLangSupported(lang)) {
            return 3;
        } else if (!player.isTextSupported(text)) {
            return 4;
        } else if (speechData.offline && !player.canWorkOffline()) {
            return 5;
        }

        // Only text with a letter or digit that is not a bare URL or e-mail address is spoken
        boolean speakable = false;
        if (!StringUtils.isNullOrEmpty(text)) {
            // The loop stops at the first letter or digit; the URL and e-mail tests then run once
            // on the whole text, not on that character.
            for (int i = 0; i < text.length(); i++) {
                if (Character.isLetterOrDigit(text.charAt(i))) {
                    boolean isUrl = false;
                    final String trimmed = text.trim();
                    // When the trimmed text matches SPACE_PATTERN, the URL test is skipped and
                    // only the e-mail test applies.
                    if (!UriUtils.SPACE_PATTERN.matcher(trimmed).matches()) {
                        final Matcher matcher = UriUtils.WEB_URL.matcher(trimmed);
                        if (matcher.matches()) {
                            // A match counts as a URL if group 4, lowercased, is in TLDs;
                            // otherwise only if group 2 matches IPADDRESS_PATTERN.
                            if (UriUtils.TLDs.contains(matcher.group(4).toLowerCase())) {
                                isUrl = true;
                            } else {
                                final String host = matcher.group(2);
                                isUrl = !StringUtils.isNullOrEmpty(host)
                                        && UriUtils.IPADDRESS_PATTERN.matcher(host.trim()).matches();
                            }
                        }
                    }
                    // The e-mail test uses the untrimmed text. Example: "hello" has letters and is
                    // neither a URL nor an e-mail, so the result is 2; "!!!" has no letter or
                    // digit, so speakable stays false and the result is 1.
                    speakable = !isUrl && !UriUtils.EMAIL_ADDRESS.matcher(text).matches();
                    break;
                }
            }
        }

        return speakable ? 2 : 1;
    }

    @Override
    public void startSpeaking(@NonNull SpeechData speechData, int clientId) {
        // Requests are dropped without notice while an engine is playing or when the data is not
        // rated 2.
        if (!isSpeaking() && isSupportedSpeechData(speechData) == 2) {
            final String normalizedText = StringUtils.normalizeText(speechData.text);
            if (!StringUtils.isEmpty(normalizedText)) {
                // Engine setup is requested before every play.
                speechInitializer.init();
                this.clientId = clientId;
                // The stored copy carries the normalized text, so the fallback replay and the
                // logged length and hash use that text.
                speechData = new SpeechData(normalizedText, speechData.lang, speechData.speed, speechData.offline);
                this.speechData = speechData;
                // Same selection order as isSupportedSpeechData, so the engine that plays is the
                // one that was rated.
                if (onlinePriorityLangs.contains(speechData.lang) && isSupportedPlayer(onlinePlayer, speechData)) {
                    onlinePlayer.play(this.speechData);
                } else if (isSupportedPlayer(nativePlayer, speechData)) {
                    nativePlayer.play(this.speechData);
                } else {
                    onlinePlayer.play(this.speechData);
                }
            }
        }
    }

    /**
     * An engine qualifies only when it is initialized and supports both the text and the language,
     * and, for offline requests, can work offline.
     */
    public static boolean isSupportedPlayer(@NonNull final SpeechSynthesizerEngine engine, @NonNull final SpeechData speechData) {
        return engine.isInitialized()
                && engine.isTextSupported(speechData.text)
                && engine.isLangSupported(speechData.lang)
                && (!speechData.offline || engine.canWorkOffline());
    }

    /**
     * Called by an engine when its playback ends; an error of 0 means success.
     */
    public void onPlayerStop(@NonNull final SpeechSynthesizerEngine player, int error) {
        final boolean failed = error != 0;
        // On failure try the other engine once before reporting
        if (failed && speechData != null && !isFallbackPlaying) {
            // Returning here skips logging and notification; both run when the replay stops, and
            // the event then carries is_fallback 1.
            if (player instanceof SpeechSynthesizerEngineNative && isSupportedPlayer(onlinePlayer, speechData)) {
                isFallbackPlaying = true;
                onlinePlayer.play(speechData);
                return;
            } else if (player instanceof SpeechSynthesizerEngineSpeechkit
                    && isSupportedPlayer(nativePlayer, speechData)) {
                isFallbackPlaying = true;
                nativePlayer.play(speechData);
                return;
            }
        }
        final boolean isFallback = isFallbackPlaying;
        if (speechData != null) {
            // The engine's reported locale is preferred over the requested language; underscores
            // become hyphens below, so en_US parses as language en.
            String lang = player.getLocale();
            if (lang == null) {
                lang = speechData.lang;
            }
            final String text = speechData.text;
            final boolean isSlowSpeed = speechData.speed < 1.f;

            String errorStr = null;
            // Error codes other than 1, 2 and 3 are logged as failed without an error name.
            switch (error) {
                case 1:
                    errorStr = "network";
                    break;
                case 2:
                    errorStr = "service";
                    break;
                case 3:
                    errorStr = "language";
                    break;
            }

            final boolean isNative = player instanceof SpeechSynthesizerEngineNative;

            final String type;
            // Maps clientId to the logged type; unlisted ids such as 6 or 12 give unknown.
            switch (clientId) {
                case 1:
                case 3:
                case 5:
                case 9:
                case 11:
                case 14:
                case 19:
                case 21:
                    type = "target";
                    break;
                case 2:
                case 4:
                case 8:
                case 18:
                case 20:
                    type = "source";
                    break;
                default:
                    type = "unknown";
                    break;
            }

            final UnifiedLogger unifiedLogger = logger.logger;
            final String language = Locale.forLanguageTag(lang.replace('_', '-')).getLanguage();

            // The hex digest is zero-padded to 32 characters; if MD5 is unavailable, an empty
            // string is logged.
            Optional md5;
            try {
                final MessageDigest digest = MessageDigest.getInstance("MD5");
                final byte[] bytes = text.getBytes();
                digest.update(bytes, 0, bytes.length);
                md5 = new Optional.Some(String.format("%032x", new BigInteger(1, digest.digest())));
            } catch (NoSuchAlgorithmException e) {
                md5 = new Optional.None();
            }
            final String md5Text = (String) md5.orElse(() -> "");

            final String location;
            // An id with no location, such as 17, reports an error and returns before the event is
            // sent and before any listener is notified, leaving isFallbackPlaying as it was.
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
                case 18:
                case 19:
                    location = "quick_tr";
                    break;
                case 20:
                case 21:
                    location = "card_learn";
                    break;
                default:
                    ErrorReporter.reportError("Invalid clientId!");
                    return;
            }

            final ArrayMap<String, Object> params = new ArrayMap<>(0);
            params.put("sid", unifiedLogger.env.value);
            params.put("type", type);
            params.put("lang", language);
            params.put("full_lang", lang);
            params.put("len", text.length());
            params.put("speed", isSlowSpeed ? "slow" : "default");
            params.put("failed", failed ? "1" : "0");
            if (errorStr != null) {
                params.put("error", errorStr);
            }
            params.put("engine", isNative ? "native" : "yandex");
            params.put("md5_text", md5Text);
            params.put("location", location);
            // is_fallback is added after the location assertion, so that call sees the map without
            // it.
            unifiedLogger.assertLocationParam(params);
            params.put("is_fallback", isFallback ? "1" : "0");
            ((UnifiedLoggerTransport) unifiedLogger.transport).send("tts_play", params);
        }
        // Cleared before notifying so the next utterance gets its own fallback chance; listeners
        // receive onSpeakingError for any failure, including a failed fallback, and onSpeakingStop
        // otherwise.
        isFallbackPlaying = false;
        for (SpeechSynthesizerListener listener : getListeners()) {
            if (failed) {
                listener.onSpeakingError(clientId);
            } else {
                listener.onSpeakingStop(clientId);
            }
        }
    }

}
