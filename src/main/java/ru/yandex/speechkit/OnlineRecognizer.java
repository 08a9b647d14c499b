package ru.yandex.speechkit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.speechkit.internal.AudioSourceJniAdapter;
import ru.yandex.speechkit.internal.GoogleRecognitionHelper;
import ru.yandex.speechkit.internal.GoogleRecognizerImpl;
import ru.yandex.speechkit.internal.RecognizerJniImpl;
import ru.yandex.speechkit.internal.RecognizerListenerAdapter;
import ru.yandex.speechkit.internal.RecognizerListenerJniAdapter;
import ru.yandex.speechkit.internal.SKLog;

/**
 * Holds the recognition settings, which are fixed at construction, and forwards the lifecycle
 * calls to one delegate recognizer that is chosen once in the constructor. The lifecycle methods
 * synchronize on this instance, so a call never overlaps destroy().
 */
public final class OnlineRecognizer implements Recognizer {

    @NonNull
    private final Language language;
    @Nullable
    private OnlineModel onlineModel;
    private final boolean finishAfterFirstUtterance;
    /**
     * Every field ending in Ms is in milliseconds; the Builder setters convert from any TimeUnit
     * before the value reaches here.
     */
    private final long recordingTimeoutMs;
    private final long startingSilenceTimeoutMs;
    private final long waitForResultTimeoutMs;
    @NonNull
    private final SoundFormat soundFormat;
    private final int encodingBitrate;
    private final int encodingComplexity;
    private final boolean disableAntimat;
    private final boolean vadEnabled;
    private final long silenceBetweenUtterancesMs;
    private final boolean enablePunctuation;
    private final boolean requestBiometry;
    @NonNull
    private final AudioSourceJniAdapter audioSourceAdapter;
    private final boolean enableMusicRecognition;
    @NonNull
    private final String grammar;
    private final boolean enableCapitalization;
    private final boolean enableManualPunctuation;
    private final float newEnergyWeight;
    private final long waitAfterFirstUtteranceTimeoutMs;
    private final boolean usePlatformRecognizer;
    private final boolean resetStartingSilenceTimeoutOnLocalVad;
    @NonNull
    private final String oauthToken;
    @NonNull
    private final String urlUniProxy;
    private final long socketConnectionTimeoutMs;
    private final boolean packSoundBuffer;
    private final boolean musicOnly;
    private final String userPayloadSettings;
    private final boolean allowMultiUtt;
    private final boolean enableE2EEou;

    /**
     * This is null only after destroy(). Every lifecycle method reads it under the instance lock
     * and turns into a logged no-op once it is null.
     */
    @Nullable
    private Recognizer recognizerImpl;

    /**
     * Same as the private constructor; the trailing int argument is ignored.
     */
    public OnlineRecognizer(final RecognizerListener recognizerListener, final AudioSource audioSource,
                            final Language language, final OnlineModel onlineModel, final boolean finishAfterFirstUtterance,
                            final long recordingTimeoutMs, final long startingSilenceTimeoutMs, final long waitForResultTimeoutMs,
                            final SoundFormat soundFormat, final int encodingBitrate, final int encodingComplexity,
                            final boolean disableAntimat, final boolean vadEnabled, final long silenceBetweenUtterancesMs,
                            final boolean enablePunctuation, final boolean requestBiometry, final boolean enableMusicRecognition,
                            final String grammar, final float newEnergyWeight, final long waitAfterFirstUtteranceTimeoutMs,
                            final boolean usePlatformRecognizer, final boolean enableCapitalization,
                            final boolean enableManualPunctuation, final boolean resetStartingSilenceTimeoutOnLocalVad,
                            final String oauthToken, final String urlUniProxy, final long socketConnectionTimeoutMs,
                            final boolean packSoundBuffer, final boolean musicOnly, final String userPayloadSettings,
                            final boolean allowMultiUtt, final boolean enableE2EEou, final int ignored) {

        // This forwards to the private constructor and drops the trailing int, so the value passed
        // for it has no effect.
        this(recognizerListener, audioSource, language, onlineModel, finishAfterFirstUtterance,
                recordingTimeoutMs, startingSilenceTimeoutMs, waitForResultTimeoutMs,
                soundFormat, encodingBitrate, encodingComplexity,
                disableAntimat, vadEnabled, silenceBetweenUtterancesMs,
                enablePunctuation, requestBiometry, enableMusicRecognition, grammar,
                newEnergyWeight, waitAfterFirstUtteranceTimeoutMs, usePlatformRecognizer,
                enableCapitalization, enableManualPunctuation, resetStartingSilenceTimeoutOnLocalVad,
                oauthToken, urlUniProxy, socketConnectionTimeoutMs, packSoundBuffer, musicOnly,
                userPayloadSettings, allowMultiUtt,
                enableE2EEou);
    }


    /**
     * This constructor takes its arguments in the exact order that Builder.build() passes them.
     * Adding a setting means changing this signature, the public overload, build() and the
     * RecognizerJniImpl call in the same order.
     */
    private OnlineRecognizer(@NonNull final RecognizerListener recognizerListener, @NonNull final AudioSource audioSource,
                             @NonNull final Language language, @Nullable final OnlineModel onlineModel, final boolean finishAfterFirstUtterance,
                             final long recordingTimeoutMs, final long startingSilenceTimeoutMs, final long waitForResultTimeoutMs,
                             @NonNull final SoundFormat soundFormat, final int encodingBitrate, final int encodingComplexity,
                             final boolean disableAntimat, final boolean vadEnabled, final long silenceBetweenUtterancesMs,
                             final boolean enablePunctuation, final boolean requestBiometry, final boolean enableMusicRecognition,
                             @NonNull final String grammar, final float newEnergyWeight, final long waitAfterFirstUtteranceTimeoutMs,
                             final boolean usePlatformRecognizer, final boolean enableCapitalization,
                             final boolean enableManualPunctuation, final boolean resetStartingSilenceTimeoutOnLocalVad,
                             @NonNull final String oauthToken, @NonNull final String urlUniProxy, final long socketConnectionTimeoutMs,
                             final boolean packSoundBuffer, final boolean musicOnly, @NonNull final String userPayloadSettings,
                             final boolean allowMultiUtt,
                             final boolean enableE2EEou) {

        SKLog.logMethod();

        this.language = language;
        this.onlineModel = onlineModel;
        this.finishAfterFirstUtterance = finishAfterFirstUtterance;
        this.recordingTimeoutMs = recordingTimeoutMs;
        this.startingSilenceTimeoutMs = startingSilenceTimeoutMs;
        this.waitForResultTimeoutMs = waitForResultTimeoutMs;
        this.soundFormat = soundFormat;
        this.encodingBitrate = encodingBitrate;
        this.encodingComplexity = encodingComplexity;
        this.disableAntimat = disableAntimat;
        this.vadEnabled = vadEnabled;
        this.silenceBetweenUtterancesMs = silenceBetweenUtterancesMs;
        this.enableCapitalization = enableCapitalization;
        this.enablePunctuation = enablePunctuation;
        this.enableManualPunctuation = enableManualPunctuation;
        this.requestBiometry = requestBiometry;
        // The audio source is wrapped once here. getAudioSource() reads it back through this
        // adapter, so it returns the object that was supplied, not the adapter.
        this.audioSourceAdapter = new AudioSourceJniAdapter(audioSource);
        this.enableMusicRecognition = enableMusicRecognition;
        this.grammar = grammar;
        this.newEnergyWeight = newEnergyWeight;
        this.waitAfterFirstUtteranceTimeoutMs = waitAfterFirstUtteranceTimeoutMs;
        this.usePlatformRecognizer = usePlatformRecognizer;
        this.resetStartingSilenceTimeoutOnLocalVad = resetStartingSilenceTimeoutOnLocalVad;
        this.oauthToken = oauthToken;
        this.urlUniProxy = urlUniProxy;
        this.socketConnectionTimeoutMs = socketConnectionTimeoutMs;
        this.packSoundBuffer = packSoundBuffer;
        this.musicOnly = musicOnly;
        this.userPayloadSettings = userPayloadSettings;
        this.allowMultiUtt = allowMultiUtt;
        this.enableE2EEou = enableE2EEou;

        // Every field is assigned above this point, so the reference to this that the delegate
        // receives already points at a fully set object. The creator reads the constructor
        // parameters it captured, not the fields.
        this.recognizerImpl = (new RecognizerCreator() {
            @Override
            @NonNull
            public Recognizer create(@NonNull final AudioSourceJniAdapter audioSource, @NonNull final WeakReference<Recognizer> thisRecognizer) {
                // The platform branch receives only the language value, the listener and
                // vadEnabled. The model, grammar, timeouts, sound format, bitrate, token, proxy
                // URL and the wrapped audio source are all unused there. For example,
                // setSoundFormat or setRecordingTimeout has no effect once
                // setUsePlatformRecognizer(true) is set.
                if (usePlatformRecognizer) {
                    return new GoogleRecognizerImpl(language.getValue(), new RecognizerListenerAdapter(recognizerListener, thisRecognizer), vadEnabled);
                }

                // A null model reaches the native side as an empty model name rather than as null.
                final String modelStr = onlineModel != null ? onlineModel.getName() : "";
                return new RecognizerJniImpl(audioSource,
                        new RecognizerListenerJniAdapter(recognizerListener, thisRecognizer), language,
                        modelStr, finishAfterFirstUtterance, recordingTimeoutMs, startingSilenceTimeoutMs,
                        waitForResultTimeoutMs, soundFormat.getValue(), encodingBitrate, encodingComplexity,
                        disableAntimat, vadEnabled, silenceBetweenUtterancesMs, enablePunctuation, requestBiometry,
                        enableMusicRecognition, grammar, newEnergyWeight, waitAfterFirstUtteranceTimeoutMs,
                        enableCapitalization, enableManualPunctuation, resetStartingSilenceTimeoutOnLocalVad,
                        oauthToken, urlUniProxy, socketConnectionTimeoutMs, packSoundBuffer, musicOnly, userPayloadSettings,
                        allowMultiUtt, enableE2EEou);
            }
        }).create(audioSourceAdapter, new WeakReference<>((Recognizer) this));
    }

    /**
     * A new array is built on each call, so a caller may change the returned array without
     * affecting later calls.
     */
    public static Language[] getSKRecognitionLanguages() {
        return new Language[]{Language.RUSSIAN, Language.TURKISH, Language.UKRAINIAN, Language.ENGLISH};
    }

    /**
     * The listener is passed on only as a WeakReference. The caller must keep its own strong
     * reference until onResult or onError arrives, or the listener may be collected first.
     */
    public static void requestPlatformRecognitionLanguages(@NonNull final Context context, @NonNull final GetPlatformLanguagesListener listener) {
        GoogleRecognitionHelper.requestLanguageSettings(context, new WeakReference<>(listener));
    }

    @Override
    public synchronized void cancel() {
        // Using the recognizer after destroy() is reported through the log and otherwise ignored;
        // no exception is thrown.
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OnlineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.cancel();
    }

    @Override
    public synchronized void destroy() {
        // Repeated calls are harmless, because the first call clears the delegate and later calls
        // see null. This is also what makes the call from finalize() a no-op after an explicit
        // destroy().
        if (recognizerImpl != null) {
            recognizerImpl.destroy();
            recognizerImpl = null;
        }
    }

    /**
     * This releases the delegate when the instance is garbage-collected without an explicit
     * destroy(). Because destroy() is synchronized, this call waits for any lifecycle call still
     * holding the lock.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    /**
     * Get {@link AudioSource}
     *
     * @return used audio source
     */
    @NonNull
    public AudioSource getAudioSource() {
        return audioSourceAdapter.getAudioSource();
    }

    public int getEncodingBitrate() {
        return encodingBitrate;
    }

    public int getEncodingComplexity() {
        return encodingComplexity;
    }

    @NonNull
    public String getGrammar() {
        return grammar;
    }

    /**
     * Get recognition language.
     *
     * @return recognition language as a {@link Language} object.
     */
    @NonNull
    public Language getLanguage() {
        return language;
    }

    /**
     * This returns the same field as getOnlineModel(), so it is null if no model was given.
     */
    public OnlineModel getModel() {
        return onlineModel;
    }

    public float getNewEnergyWeight() {
        return newEnergyWeight;
    }

    @NonNull
    public String getOAuthToken() {
        return oauthToken;
    }

    /**
     * Get recognition model.
     *
     * @return recognition model as an {@link OnlineModel} object or null if none was provided.
     */
    @Nullable
    public OnlineModel getOnlineModel() {
        return onlineModel;
    }

    public boolean getPackSoundBuffer() {
        return packSoundBuffer;
    }

    /**
     * Get sound recording timeout.
     *
     * @return recording timeout in milliseconds.
     */
    public long getRecordingTimeoutMs() {
        return recordingTimeoutMs;
    }

    public boolean getResetStartingSilenceTimeoutOnLocalVad() {
        return resetStartingSilenceTimeoutOnLocalVad;
    }

    /**
     * Gets the value of waiting time between two utterances
     *
     * @return timeout of waiting in milli seconds of silence between two utterances
     */
    public long getSilenceBetweenUtterancesMs() {
        return silenceBetweenUtterancesMs;
    }

    /**
     * Get socket connection timeout in milliseconds. Default is 5000.
     *
     * @return socket connection timeout.
     */
    public long getSocketConnectionTimeoutMs() {
        return socketConnectionTimeoutMs;
    }

    /**
     * Get sound format used for encoding pcm audio signal.
     *
     * @return {@link SoundFormat}
     */
    @NonNull
    public SoundFormat getSoundFormat() {
        return soundFormat;
    }

    /**
     * Get starting silence timeout.
     *
     * @return starting silence timeout in milliseconds.
     */
    public long getStartingSilenceTimeoutMs() {
        return startingSilenceTimeoutMs;
    }

    @NonNull
    public String getUrlUniProxy() {
        return urlUniProxy;
    }

    /**
     * Gets the user payload settings
     *
     * @return payload settings string
     */
    @NonNull
    public String getUserPayloadSettings() {
        return userPayloadSettings;
    }

    /**
     * Get waiting timeout after the first utterance.
     *
     * @return time in milliseconds.
     */
    public long getWaitAfterFirstUtteranceTimeoutMs() {
        return waitAfterFirstUtteranceTimeoutMs;
    }

    /**
     * Get result waiting timeout in recognition process.
     *
     * @return result wait timeout in milliseconds.
     */
    public long getWaitForResultTimeoutMs() {
        return waitForResultTimeoutMs;
    }

    /**
     * Get antimat filter state.
     *
     * @return true if antimat filter is disabled.
     */
    public boolean isDisableAntimat() {
        return disableAntimat;
    }

    /**
     * Get capitalization.
     *
     * @return true if capitalization is enabled.
     */
    public boolean isEnableCapitalization() {
        return enableCapitalization;
    }

    /**
     * Gets the status of manual punctuation
     *
     * @return true if enabled else false
     */
    public boolean isEnableManualPunctuation() {
        return enableManualPunctuation;
    }

    /**
     * Checks if music recognition is enabled
     *
     * @return true if music recognition is enabled
     */
    public boolean isEnableMusicRecognition() {
        return enableMusicRecognition;
    }

    /**
     * Get punctuation.
     *
     * @return true if punctuation is enabled.
     */
    public boolean isEnablePunctuation() {
        return enablePunctuation;
    }

    /**
     * Get finishAfterFirstUtterance option state.
     *
     * @return true if finish after first utterance option is enabled.
     */
    public boolean isFinishAfterFirstUtterance() {
        return finishAfterFirstUtterance;
    }

    /**
     * The musicOnly flag
     *
     * @return true if only songs should be returned
     */
    public boolean isRecognizeMusicOnly() {
        return musicOnly;
    }

    /**
     * Get biometry request option state.
     *
     * @return true if biometry is requested with the current recognition request.
     */
    public boolean isRequestBiometry() {
        return requestBiometry;
    }

    /**
     * Get platform recognizer usage state.
     *
     * @return true if platform recognizer is used.
     */
    public boolean isUsePlatformRecognizer() {
        return usePlatformRecognizer;
    }

    /**
     * Get vad option state.
     *
     * @return true if vad  is enabled.
     */
    public boolean isVadEnabled() {
        return vadEnabled;
    }

    @Override
    public synchronized void prepare() {
        // Like the other lifecycle calls, this logs and returns once the recognizer has been
        // destroyed.
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OnlineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.prepare();
    }

    @Override
    public synchronized void startRecording() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OnlineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.startRecording();
    }

    @Override
    public synchronized void stopRecording() {
        if (recognizerImpl == null) {
            SKLog.e("Illegal usage: OnlineRecognizer has been destoyed");
            return;
        }
        recognizerImpl.stopRecording();
    }

    @Override
    public String toString() {
        // Only some of the settings are printed; the OAuth token and the proxy URL are among those
        // left out. A new field appears here only if it is added by hand.
        return "OnlineRecognizer{" +
                ", language=" + language +
                ", onlineModel=" + onlineModel +
                ", finishAfterFirstUtterance=" + finishAfterFirstUtterance +
                ", recordingTimeoutMs=" + recordingTimeoutMs +
                ", startingSilence_TimeoutMs=" + startingSilenceTimeoutMs +
                ", waitForResultTimeoutMs=" + waitForResultTimeoutMs +
                ", soundFormat=" + soundFormat +
                ", encodingBitrate=" + encodingBitrate +
                ", encodingComplexity=" + encodingComplexity +
                ", disableAntimat=" + disableAntimat +
                ", vadEnabled=" + vadEnabled +
                ", silenceBetweenUtterancesMs=" + silenceBetweenUtterancesMs +
                ", enablePunctuation=" + enablePunctuation +
                ", requestBiometry=" + requestBiometry +
                ", enabledMusicRecognition=" + enableMusicRecognition +
                ", recognizeMusicOnly=" + musicOnly +
                ", grammar=" + grammar +
                ", enableCapitalization=" + enableCapitalization +
                ", enableManualPunctuation=" + enableManualPunctuation +
                ", newEnergyWeight=" + newEnergyWeight +
                ", waitAfterFirstUtteranceTimeoutMs=" + waitAfterFirstUtteranceTimeoutMs +
                ", usePlatformRecognizer=" + usePlatformRecognizer +
                ", socketConnectionTimeoutMs=" + socketConnectionTimeoutMs +
                '}';
    }

    /**
     * Builder for {@link OnlineRecognizer}.
     */
    public static class Builder {
        /**
         * The language, the listener and the initial model are fixed by the constructors;
         * everything else has a default below and a setter.
         */
        @NonNull
        private final Language language;
        @Nullable
        private OnlineModel onlineModel;
        @NonNull
        private final RecognizerListener recognizerListener;

        /**
         * With the defaults, recording ends after the first utterance, after 20000 ms of
         * recording, or after 5000 ms of silence at the start. Waiting for the result gives up
         * after 12000 ms.
         */
        private boolean finishAfterFirstUtterance = true;
        private long recordingTimeoutMs = 20000;
        private long startingSilenceTimeoutMs = 5000;
        private long waitForResultTimeoutMs = 12000;
        private long socketConnectionTimeoutMs = 5000;
        @NonNull
        private AudioSource audioSource = new AutoStartStopAudioSource.Builder(SpeechKit.getInstance().getContext()).build();

        @NonNull
        private SoundFormat soundFormat = SoundFormat.OPUS;
        /**
         * The 24000 bitrate default goes with the OPUS default on the line above; both are passed
         * through unchanged to the native recognizer.
         */
        private int encodingBitrate = 24000;
        private int encodingComplexity = 0;
        private boolean disableAntimat = false;
        private boolean vadEnabled = true;
        /**
         * The default of 0 ms is passed as is; nothing here gives zero a special meaning.
         */
        private long silenceBetweenUtterancesMs = 0;
        @NonNull
        private String grammar = "";
        private boolean enableCapitalization = false;
        private boolean enablePunctuation = true;
        private boolean enableManualPunctuation = false;
        private boolean requestBiometry = false;

        private boolean enableMusicRecognition = false;
        private float newEnergyWeight = 0.9f;
        /**
         * The defaults here are a new energy weight of 0.9 and a wait of 10000 ms for a further
         * utterance after the first one.
         */
        private long waitAfterFirstUtteranceTimeoutMs = 10_000;

        /**
         * This has no initializer, so it defaults to false and the native recognizer is used
         * unless setUsePlatformRecognizer(true) is called.
         */
        private boolean usePlatformRecognizer;
        private boolean resetStartingSilenceTimeoutOnLocalVad = true;
        private boolean musicOnly = false;
        @NonNull
        private String oauthToken = "";

        @NonNull
        private String urlUniProxy = "wss://uniproxy.alice.yandex.net/uni.ws";

        private boolean packSoundBuffer = false;
        /**
         * The default is empty. The setter accepts any String without a check.
         */
        private String userPayloadSettings = "";

        private boolean allowMultiUtt = true;
        private boolean enableE2EEou = false;

        /**
         * Builder constructor.
         *
         * @param model language model.
         */
        public Builder(@NonNull final Language language, @NonNull final OnlineModel model, @NonNull final RecognizerListener recognizerListener) {
            // This constructor leaves the grammar at its empty default.
            this.language = language;
            this.onlineModel = model;
            this.recognizerListener = recognizerListener;
        }

        /**
         * Builder constructor.
         *
         * @param grammar the grammar encoded as a string
         */
        public Builder(@NonNull final Language language, @NonNull final String grammar, @NonNull final RecognizerListener recognizerListener) {
            // This constructor replaces any model with one named "onthefly" and stores the grammar
            // for it. A later setter cannot change the model, because no setter for the model
            // exists.
            this.language = language;
            this.onlineModel = new OnlineModel("onthefly");
            this.recognizerListener = recognizerListener;
            this.grammar = grammar;
        }

        /**
         * Build new instance of OnlineRecognizer object.
         *
         * @return OnlineRecognizer object.
         */
        @NonNull
        public OnlineRecognizer build() {
            // Each call builds a new OnlineRecognizer and a new delegate from the current
            // settings, so one Builder can produce several independent recognizers. They all share
            // the same AudioSource object unless setAudioSource is called between builds.
            return new OnlineRecognizer(recognizerListener, audioSource, language, onlineModel,
                    finishAfterFirstUtterance, recordingTimeoutMs,
                    startingSilenceTimeoutMs, waitForResultTimeoutMs, soundFormat,
                    encodingBitrate, encodingComplexity, disableAntimat, vadEnabled,
                    silenceBetweenUtterancesMs, enablePunctuation, requestBiometry, enableMusicRecognition,
                    grammar, newEnergyWeight, waitAfterFirstUtteranceTimeoutMs, usePlatformRecognizer,
                    enableCapitalization, enableManualPunctuation, resetStartingSilenceTimeoutOnLocalVad,
                    oauthToken, urlUniProxy, socketConnectionTimeoutMs, packSoundBuffer, musicOnly,
                    userPayloadSettings, allowMultiUtt, enableE2EEou);
        }

        /**
         * Allow multi utterance.
         *
         * @param allowMultiUtt allow/disallow multi utterance continuous recognition.
         * @return this builder instance.
         */
        @NonNull
        public Builder setAllowMultiUtt(final boolean allowMultiUtt) {
            // This value is passed only to the native recognizer; the platform branch ignores it.
            this.allowMultiUtt = allowMultiUtt;
            return this;
        }

        /**
         * Set audio source other then a default one.
         *
         * @param audioSource {@link AudioSource} object.
         * @return this builder instance.
         * @see AudioSource
         */
        @NonNull
        public Builder setAudioSource(@NonNull final AudioSource audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        /**
         * Turn on/off antimat filter.
         *
         * @param disableAntimat by default antimat filter is enabled.
         * @return this builder instance.
         */
        @NonNull
        public Builder setDisableAntimat(final boolean disableAntimat) {
            this.disableAntimat = disableAntimat;
            return this;
        }

        /**
         * Turn on/off capitalization.
         *
         * @param enableCapitalization by default capitalization is disabled.
         * @return this builder instance.
         */
        @NonNull
        public Builder setEnableCapitalization(final boolean enableCapitalization) {
            this.enableCapitalization = enableCapitalization;
            return this;
        }

        /**
         * Set this flag to enable end to end EOU processing.
         * @param enableE2EEou enables EOU processing
         * @return this builder instance.
         */
        @NonNull
        public Builder setEnableE2EEou(final boolean enableE2EEou) {
            this.enableE2EEou = enableE2EEou;
            return this;
        }

        /**
         * Sets the value of manual punctuation
         *
         * @return buider instance
         */
        @NonNull
        public Builder setEnableManualPunctuation(final boolean enableManualPunctuation) {
            this.enableManualPunctuation = enableManualPunctuation;
            return this;
        }

        /**
         * Enables music recgnition
         *
         * @return builder instance
         */
        @NonNull
        public Builder setEnableMusicRecognition(final boolean enableMusicRecognition) {
            this.enableMusicRecognition = enableMusicRecognition;
            return this;
        }

        /**
         * Turn on/off punctuation.
         *
         * @param enablePunctuation by default punctuation is enabled.
         * @return this builder instance.
         */
        @NonNull
        public Builder setEnablePunctuation(final boolean enablePunctuation) {
            this.enablePunctuation = enablePunctuation;
            return this;
        }

        /**
         * Set the encoding bitrate. By default it is equal to 24000
         *
         * @return this builder instance;
         */

        @NonNull
        public Builder setEncodingBitrate(final int encodingBitrate) {
            this.encodingBitrate = encodingBitrate;
            return this;
        }

        /**
         * Sets the value of complexity
         *
         * @return builder instance
         */

        @NonNull
        public Builder setEncodingComplexity(final int encodingComplexity) {
            this.encodingComplexity = encodingComplexity;
            return this;
        }

        /**
         * Set finishAfterFirstUtterance option state.
         *
         * @param finishAfterFirstUtterance by default finishAfterFirstUtterance flag is enabled.
         * @return this builder instance.
         */
        @NonNull
        public Builder setFinishAfterFirstUtterance(final boolean finishAfterFirstUtterance) {
            this.finishAfterFirstUtterance = finishAfterFirstUtterance;
            return this;
        }

        /**
         * Sets the newEnergy weight
         *
         * @return builder instance
         */
        @NonNull
        public Builder setNewEnergyWeight(final float newEnergyWeight) {
            this.newEnergyWeight = newEnergyWeight;
            return this;
        }

        @NonNull
        public Builder setOAuthToken(@NonNull final String OAuthToken) {
            this.oauthToken = OAuthToken;
            return this;
        }

        public Builder setPackSoundBuffer(final boolean packSoundBuffer) {
            this.packSoundBuffer = packSoundBuffer;
            return this;
        }

        /**
         * Expection only songs
         *
         * @param musicOnly flag if you want to get only songs
         * @return builder
         */
        public Builder setRecognizeMusicOnly(final boolean musicOnly) {
            this.musicOnly = musicOnly;
            return this;
        }

        /**
         * Set sound recording timeout.
         *
         * @param timeout  recording timeout.
         * @param timeUnit {@link TimeUnit} of timeout parameter.
         * @return this builder instance.
         */
        @NonNull
        public Builder setRecordingTimeout(final long timeout, @NonNull final TimeUnit timeUnit) {
            // TimeUnit.convert truncates toward zero when the unit is finer than milliseconds and
            // saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow. For example, 1500
            // MICROSECONDS gives 1 ms, 999 MICROSECONDS gives 0 ms, and 12 SECONDS gives 12000 ms.
            // Negative values are not rejected.
            this.recordingTimeoutMs = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
            return this;
        }

        /**
         * Enable or disable biometry.
         *
         * @param requestBiometry true if biometry is requested with the current recognition
         *                        request. By default requestBiometry option is disabled.
         * @return this builder instance.
         */
        @NonNull
        public Builder setRequestBiometry(final boolean requestBiometry) {
            this.requestBiometry = requestBiometry;
            return this;
        }

        /**
         * Used to turn off reseting starting silence timeout on local VAD event
         *
         * @return builder
         */
        public Builder setResetStartingSilenceTimeoutOnLocalVad(@NonNull final boolean resetStartingSilenceTimeoutOnLocalVad) {
            // The default is true. Passing false stops local voice-activity events from restarting
            // the starting-silence timer.
            this.resetStartingSilenceTimeoutOnLocalVad = resetStartingSilenceTimeoutOnLocalVad;
            return this;
        }

        /**
         * Set waiting time between two utterances
         *
         * @param timeout  silence timeout.
         * @param timeUnit {@link TimeUnit} of timeout parameter.
         * @return this builder instance.
         */
        @NonNull
        public Builder setSilenceBetweenUtterances(long timeout, @NonNull TimeUnit timeUnit) {
            // The conversion rules are the same as in setRecordingTimeout: sub-millisecond parts
            // are dropped and no range check is made.
            this.silenceBetweenUtterancesMs = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
            return this;
        }

        /**
         * Set socket connection timeout in milliseconds. Default is 5000.
         *
         * @param timeout  socket connection timeout.
         * @param timeUnit {@link TimeUnit} of the timeout argument.
         * @return this builder instance.
         */
        @NonNull
        public Builder setSocketConnectionTimeout(final long timeout, @NonNull final TimeUnit timeUnit) {
            // The conversion rules are the same as in setRecordingTimeout. For example, 3 SECONDS
            // gives 3000 ms in place of the 5000 ms default.
            this.socketConnectionTimeoutMs = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
            return this;
        }

        /**
         * Set sound format used for encoding pcm audio signal.
         *
         * @param soundFormat one of supported {@link SoundFormat}. OPUS is set by default.
         * @return this builder instance.
         * @see SoundFormat
         */
        @NonNull
        public Builder setSoundFormat(@NonNull final SoundFormat soundFormat) {
            this.soundFormat = soundFormat;
            return this;
        }

        /**
         * Set starting silence time.
         *
         * @param timeout  timeout.
         * @param timeUnit {@link TimeUnit} of timeout parameter.
         * @return this builder instance.
         */
        @NonNull
        public Builder setStartingSilenceTimeout(final long timeout, @NonNull final TimeUnit timeUnit) {
            // The conversion rules are the same as in setRecordingTimeout. For example, 2 SECONDS
            // gives 2000 ms in place of the 5000 ms default.
            this.startingSilenceTimeoutMs = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
            return this;
        }

        @NonNull
        public Builder setUrlUniProxy(@NonNull final String url) {
            this.urlUniProxy = url;
            return this;
        }

        /**
         * Whether to use Google built-in recognizer.
         *
         * @return this builder instance.
         */
        @NonNull
        public Builder setUsePlatformRecognizer(final boolean usePlatformRecognizer) {
            // When this is true, most other settings in this Builder are not used; see the
            // platform branch in the OnlineRecognizer constructor.
            this.usePlatformRecognizer = usePlatformRecognizer;
            return this;
        }

        public Builder setUserPayloadSettings(final String refMeta) {
            this.userPayloadSettings = refMeta;
            return this;
        }

        /**
         * Turn on/off vad.
         *
         * @param vadEnabled by default vad is enabled.
         * @return this builder instance.
         */
        @NonNull
        public Builder setVadEnabled(final boolean vadEnabled) {
            this.vadEnabled = vadEnabled;
            return this;
        }

        /**
         * Set the time to wait for an additional utterance after the first.
         *
         * @param timeout  time to wait.
         * @param timeUnit {@link TimeUnit} of timeout parameter.
         * @return this builder instance.
         */
        @NonNull
        public Builder setWaitAfterFirstUtteranceTimeout(final long timeout, @NonNull final TimeUnit timeUnit) {
            // The conversion rules are the same as in setRecordingTimeout. For example, 10 SECONDS
            // gives 10000 ms, which is the default.
            this.waitAfterFirstUtteranceTimeoutMs = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
            return this;
        }

        /**
         * <p>Set result waiting timeout in recognition process.</p>
         * <p>Default value is 12 sec.</p>
         *
         * @param timeout  timeout.
         * @param timeUnit {@link TimeUnit} of timeout parameter.
         * @return this builder instance.
         */
        @NonNull
        public Builder setWaitForResultTimeout(final long timeout, @NonNull final TimeUnit timeUnit) {
            // The conversion rules are the same as in setRecordingTimeout. For example, 12 SECONDS
            // gives 12000 ms, which is the default.
            this.waitForResultTimeoutMs = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
            return this;
        }

        @Override
        public String toString() {
            return "OnlineRecognizer.Builder{" +
                    "language=" + language +
                    ", onlineModel=" + onlineModel +
                    ", finishAfterFirstUtterance=" + finishAfterFirstUtterance +
                    ", recordingTimeout=" + recordingTimeoutMs +
                    ", startingSilenceTimeout=" + startingSilenceTimeoutMs +
                    ", waitForResultTimeout=" + waitForResultTimeoutMs +
                    ", recognizerListener=" + recognizerListener +
                    ", audioSource=" + audioSource +
                    ", soundFormat=" + soundFormat +
                    ", encodingBitrate=" + encodingBitrate +
                    ", encodingComplexity=" + encodingComplexity +
                    ", disableAntimat=" + disableAntimat +
                    ", vadEnabled=" + vadEnabled +
                    ", silenceBetweenUtterancesMs=" + silenceBetweenUtterancesMs +
                    ", enablePunctuation=" + enablePunctuation +
                    ", requestBiometry=" + requestBiometry +
                    ", enabledMusicRecognition=" + enableMusicRecognition +
                    ", recognizeMusicOny=" + musicOnly +
                    ", grammar=" + grammar +
                    ", enableCapitalization=" + enableCapitalization +
                    ", enableManualPunctuation=" + enableManualPunctuation +
                    ", newEnergyWeight=" + newEnergyWeight +
                    ", waitAfterFirstUtteranceTimeoutMs=" + waitAfterFirstUtteranceTimeoutMs +
                    ", usePlatformRecognizer=" + usePlatformRecognizer +
                    ", resetStartingSilenceTimeoutOnLocalVad=" + resetStartingSilenceTimeoutOnLocalVad +
                    ", socketConnectionTimeoutMs=" + socketConnectionTimeoutMs +
                    '}';
        }
    }

    /**
     * An implementation must return a non-null delegate. It receives the wrapped audio source and
     * a weak reference to the recognizer that will own the delegate.
     */
    public interface RecognizerCreator {
        @NonNull
        Recognizer create(@NonNull AudioSourceJniAdapter audioSource, @NonNull WeakReference<Recognizer> thisRecognizer);
    }

    /**
     * Only one of the two methods is expected to be called for each request. onResult receives the
     * default language and the list of available languages.
     */
    public interface GetPlatformLanguagesListener {
        void onError();

        void onResult(String defaultLangauge, List<String> languageList);
    }
}
