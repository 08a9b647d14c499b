package ru.yandex.speechkit;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import ru.yandex.speechkit.internal.AudioSourceJniAdapter;
import ru.yandex.speechkit.internal.PhraseSpotterJniImpl;
import ru.yandex.speechkit.internal.PhraseSpotterListenerJniAdapter;
import ru.yandex.speechkit.internal.SKLog;

public final class PhraseSpotter {
    /**
     * Sample rate of the default audio source built when the builder was given none; a supplied
     * source is used at whatever rate it has.
     */
    private static final int MODEL_SAMPLE_RATE = 16000;

    @NonNull private final String modelPath;

    @NonNull private final String language;

    @NonNull private final String context;
    @NonNull private final SoundFormat loggingSoundFormat;
    private final int loggingEncodingBitrate;
    private final int loggingEncodingComplexity;
    private final long loggingSoundLengthBeforeTriggerMs;
    private final long loggingSoundLengthAfterTriggerMs;
    private final boolean resetPhraseSpotterAfterTrigger;
    private final boolean resetPhraseSpotterAfterStop;
    /**
     * These three are not final because destroy() sets them to null, and a null phraseSpotterImpl
     * is what marks the spotter as destroyed.
     */
    private PhraseSpotterListenerJniAdapter phraseSpotterListenerJniAdapter;
    private AudioSourceJniAdapter audioSourceJniAdapter;
    private PhraseSpotterJniImpl phraseSpotterImpl;

    /**
     * Builder for {@link PhraseSpotter}.
     */
    public static class Builder {
        @NonNull
        private Language language = Language.RUSSIAN;
        /**
         * Stays null unless setAudioSource is called, in which case the constructor builds a
         * default source.
         */
        private AudioSource audioSource;
        @NonNull
        private PhraseSpotterListener listener;
        @NonNull
        private final String modelPath;
        @NonNull
        private String context;
        /**
         * Defaults are OPUS at 24000 bps with complexity 0, no sound kept before or after a
         * trigger, and no automatic resets.
         */
        private SoundFormat loggingSoundFormat = SoundFormat.OPUS;
        private int loggingEncodingBitrate = 24000;
        private int loggingEncodingComplexity = 0;
        private long loggingSoundLengthBeforeTriggerMs = 0;
        private long loggingSoundLengthAfterTriggerMs = 0;
        private boolean resetPhraseSpotterAfterTrigger = false;
        private boolean resetPhraseSpotterAfterStop = false;

        /**
         * Creates builder with specific listener and modelPath.
         *
         * @param modelPath Absolute path of directory in app file system, which contains model
         *                  files.
         * @param listener Listener for phrase spotter events.
         */
        public Builder(@NonNull String modelPath, @NonNull PhraseSpotterListener listener) {
            this.listener = listener;
            this.modelPath = modelPath;
        }

        /**
         * Builds {@link PhraseSpotter}.
         *
         * @return {@link PhraseSpotter} instance.
         */
        @NonNull
        public PhraseSpotter build() {
            // The trailing 0 selects the public constructor, which discards it.
            return new PhraseSpotter(
                    modelPath,
                    language.getValue(),
                    audioSource,
                    listener,
                    context,
                    loggingSoundFormat,
                    loggingEncodingBitrate,
                    loggingEncodingComplexity,
                    loggingSoundLengthBeforeTriggerMs,
                    loggingSoundLengthAfterTriggerMs,
                    resetPhraseSpotterAfterTrigger,
                    resetPhraseSpotterAfterStop,
                    0
            );
        }

        /**
         * Sets another source of audio.
         *
         * @param audioSource Implementation of {@link AudioSource}.
         * @return The same Builder instance.
         */
        @NonNull
        public Builder setAudioSource(@NonNull AudioSource audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        /**
         * Sets current context for information to be logged.
         *
         * @param context Current context.
         * @return The same Builder instance.
         */
        @NonNull public Builder setContext(@NonNull String context) {
            this.context = context;
            return this;
        }

        /**
         * Sets language for processing phrase spotter model.
         *
         * @param language Spotter language.
         * @return The same Builder instance.
         */
        @NonNull
        public Builder setLanguage(@NonNull Language language) {
            this.language = language;
            return this;
        }

        /**
         * Sets bitrate for logging sound format.
         *
         * @param loggingEncodingBitrate Bitrate, for logging sound.
         * @return The same Builder instance.
         */
        @NonNull public Builder setLoggingEncodingBitrate(int loggingEncodingBitrate) {
            this.loggingEncodingBitrate = loggingEncodingBitrate;
            return this;
        }

        /**
         * Sets encoding complexity value for logging sound.
         *
         * @param loggingEncodingComplexity Encoding complexity, for logging sound.
         * @return The same Builder instance.
         */
        @NonNull public Builder setLoggingEncodingComplexity(int loggingEncodingComplexity) {
            this.loggingEncodingComplexity = loggingEncodingComplexity;
            return this;
        }

        /**
         * Sets sound format for logging.
         *
         * @param loggingSoundFormat Sound format, for logging sound.
         * @return The same Builder instance.
         */
        @NonNull public Builder setLoggingSoundFormat(@NonNull SoundFormat loggingSoundFormat) {
            this.loggingSoundFormat = loggingSoundFormat;
            return this;
        }

        /**
         * Sets how much time(in {@code loggingSoundLengthAfterTriggerTimeUnit}) needs to be saved
         * after model trigger.
         *
         * @param loggingSoundLengthAfterTrigger Amount of time in the given unit.
         * @param loggingSoundLengthAfterTriggerTimeUnit Unit of {@code loggingSoundLengthAfterTrigger}.
         * @return The same Builder instance.
         */
        @NonNull
        public Builder setLoggingSoundLengthAfterTrigger(
                long loggingSoundLengthAfterTrigger,
                @NonNull TimeUnit loggingSoundLengthAfterTriggerTimeUnit
        ) {
            // TimeUnit.convert truncates when converting to milliseconds and saturates to
            // Long.MAX_VALUE or Long.MIN_VALUE on overflow. For example, 2 SECONDS gives 2000 and
            // 1500 MICROSECONDS gives 1.
            this.loggingSoundLengthAfterTriggerMs = TimeUnit.MILLISECONDS.convert(
                    loggingSoundLengthAfterTrigger,
                    loggingSoundLengthAfterTriggerTimeUnit
            );
            return this;
        }

        /**
         * Sets how much time(in {@code loggingSoundLengthBeforeTriggerTimeUnit}) needs to be saved
         * before model trigger.
         *
         * @param loggingSoundLengthBeforeTrigger Amount of time in the given unit.
         * @param loggingSoundLengthBeforeTriggerTimeUnit Unit of {@code loggingSoundLengthBeforeTrigger}.
         * @return The same Builder instance.
         */
        @NonNull
        public Builder setLoggingSoundLengthBeforeTrigger(
                long loggingSoundLengthBeforeTrigger,
                @NonNull TimeUnit loggingSoundLengthBeforeTriggerTimeUnit
        ) {
            // Same conversion as the after-trigger length: truncating, saturating on overflow. For
            // example, 3 SECONDS gives 3000.
            this.loggingSoundLengthBeforeTriggerMs = TimeUnit.MILLISECONDS.convert(
                    loggingSoundLengthBeforeTrigger,
                    loggingSoundLengthBeforeTriggerTimeUnit
            );
            return this;
        }

        /**
         * Sets flag that says to automatically reset phrase spotter state after stop method is
         * called.
         *
         * @param resetPhraseSpotterAfterStop Reset phrase spotter's state after stop.
         * @return The same Builder instance.
         */
        @NonNull public Builder setResetPhraseSpotterAfterStop(boolean resetPhraseSpotterAfterStop) {
            this.resetPhraseSpotterAfterStop = resetPhraseSpotterAfterStop;
            return this;
        }

        /**
         * Sets flag that says to automatically reset phrase spotter state after it's trigger.
         *
         * @param resetPhraseSpotterAfterTrigger Reset phrase spotters's state after trigger.
         * @return The same Builder instance.
         */
        @NonNull public Builder setResetPhraseSpotterAfterTrigger(boolean resetPhraseSpotterAfterTrigger) {
            this.resetPhraseSpotterAfterTrigger = resetPhraseSpotterAfterTrigger;
            return this;
        }

        /**
         * Language and context are not included in this string.
         */
        @Override
        public String toString() {
            return "PhraseSpotter.Builder{"
                + "listener=" + listener
                + ", modelPath='" + modelPath + '\''
                + ", audioSource=" + audioSource
                + ", loggingSoundFormat=" + loggingSoundFormat
                + ", loggingEncodingBitrate=" + loggingEncodingBitrate
                + ", loggingEncodingComplexity=" + loggingEncodingComplexity
                + ", loggingSoundLengthBeforeTriggerMs=" + loggingSoundLengthBeforeTriggerMs
                + ", loggingSoundLengthAfterTriggerMs=" + loggingSoundLengthAfterTriggerMs
                + ", resetPhraseSpotterStateAfterTrigger=" + resetPhraseSpotterAfterTrigger
                + ", resetPhraseSpotterStateAfterStop=" + resetPhraseSpotterAfterStop
                + '}';
        }
    }

    /**
     * Used by the builder; the last argument is ignored.
     */
    public PhraseSpotter(
            String modelPath,
            String language,
            AudioSource audioSource,
            PhraseSpotterListener listener,
            String context,
            SoundFormat loggingSoundFormat,
            int loggingEncodingBitrate,
            int loggingEncodingComplexity,
            long loggingSoundLengthBeforeTriggerMs,
            long loggingSoundLengthAfterTriggerMs,
            boolean resetPhraseSpotterAfterTrigger,
            boolean resetPhraseSpotterAfterStop,
            int unused
    ) {
        // The trailing int is dropped; every other argument is passed on unchanged.
        this(
            modelPath,
            language,
            audioSource,
            listener,
            context,
            loggingSoundFormat,
            loggingEncodingBitrate,
            loggingEncodingComplexity,
            loggingSoundLengthBeforeTriggerMs,
            loggingSoundLengthAfterTriggerMs,
            resetPhraseSpotterAfterTrigger,
            resetPhraseSpotterAfterStop
        );
    }

    /**
     * Constructs the phrase spotter object.
     *
     * @param listener Produced related events such as trigger, errors and others.
     * @param audioSource Represents the source of the audio stream to be recognized, if it is
     *                    {@code null} default one will be used.
     */
    private PhraseSpotter(
            @NonNull String modelPath,
            @NonNull String language,
            AudioSource audioSource,
            @NonNull PhraseSpotterListener listener,
            String context,
            @NonNull SoundFormat loggingSoundFormat,
            int loggingEncodingBitrate,
            int loggingEncodingComplexity,
            long loggingSoundLengthBeforeTriggerMs,
            long loggingSoundLengthAfterTriggerMs,
            boolean resetPhraseSpotterAfterTrigger,
            boolean resetPhraseSpotterAfterStop
    ) {
        SKLog.logMethod();
        this.modelPath = modelPath;
        this.language = language;
        this.context = context;
        this.loggingSoundFormat = loggingSoundFormat;
        this.loggingEncodingBitrate = loggingEncodingBitrate;
        this.loggingEncodingComplexity = loggingEncodingComplexity;
        this.loggingSoundLengthBeforeTriggerMs = loggingSoundLengthBeforeTriggerMs;
        this.loggingSoundLengthAfterTriggerMs = loggingSoundLengthAfterTriggerMs;
        this.resetPhraseSpotterAfterTrigger = resetPhraseSpotterAfterTrigger;
        this.resetPhraseSpotterAfterStop = resetPhraseSpotterAfterStop;
        // The adapter holds the spotter only through a WeakReference, so the adapter alone does
        // not keep this object reachable, and finalize can still run.
        this.phraseSpotterListenerJniAdapter = new PhraseSpotterListenerJniAdapter(
                listener,
                new WeakReference<>(this)
        );
        // A null source is replaced by an AutoStartStopAudioSource at MODEL_SAMPLE_RATE, created
        // with the context held by the SpeechKit singleton.
        if (audioSource == null) {
            audioSource = new AutoStartStopAudioSource.Builder(SpeechKit.getInstance().getContext())
                .setSampleRateHz(MODEL_SAMPLE_RATE)
                .build();
        }
        this.audioSourceJniAdapter = new AudioSourceJniAdapter(audioSource);
        // The native object is created last because it takes both adapters, which must already
        // exist.
        this.phraseSpotterImpl = new PhraseSpotterJniImpl(
            audioSourceJniAdapter,
            phraseSpotterListenerJniAdapter,
            modelPath,
            language,
            context,
            loggingSoundFormat,
            loggingEncodingBitrate,
            loggingEncodingComplexity,
            loggingSoundLengthBeforeTriggerMs,
            loggingSoundLengthAfterTriggerMs,
            resetPhraseSpotterAfterTrigger,
            resetPhraseSpotterAfterStop
        );
    }

    /**
     * Must be called explicitly to delete native objects and avoid leak
     */
    public synchronized void destroy() {
        // A second call returns here. This lets finalize call destroy after an explicit destroy
        // without touching native objects twice.
        if (phraseSpotterImpl == null) {
            return;
        }

        // Stop is issued only while the native handle is nonzero.
        if (phraseSpotterImpl.getNativeHandle() != 0) {
            phraseSpotterImpl.stop();
        }
        // The native spotter is torn down before the listener adapter that was handed to it.
        phraseSpotterImpl.destroy();
        phraseSpotterImpl = null;
        phraseSpotterListenerJniAdapter.destroy();
        phraseSpotterListenerJniAdapter = null;
        // From here on getAudioSource returns null, and prepare, start and stop only log an error.
        audioSourceJniAdapter = null;
    }

    /**
     * Fallback cleanup: super.finalize runs first, then the synchronized, idempotent destroy.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    /**
     * @return AudioSource implementation that was set in builder
     */
    public AudioSource getAudioSource() {
        // Returns null once destroy has run.
        return audioSourceJniAdapter != null ? audioSourceJniAdapter.getAudioSource() : null;
    }

    public int getLoggingEncodingBitrate() {
        return loggingEncodingBitrate;
    }

    public int getLoggingEncodingComplexity() {
        return loggingEncodingComplexity;
    }

    @NonNull
    public SoundFormat getLoggingSoundFormat() {
        return loggingSoundFormat;
    }

    public long getLoggingSoundLengthAfterTriggerMs() {
        return loggingSoundLengthAfterTriggerMs;
    }

    public long getLoggingSoundLengthBeforeTriggerMs() {
        return loggingSoundLengthBeforeTriggerMs;
    }

    @NonNull public String getModelPath() {
        return modelPath;
    }

    public boolean getResetPhraseSpotterStateAfterStop() {
        return resetPhraseSpotterAfterStop;
    }

    public boolean getResetPhraseSpotterStateAfterTrigger() {
        return resetPhraseSpotterAfterTrigger;
    }

    /**
     * Prepares the phrase spotter.
     */
    public synchronized void prepare() {
        // After destroy, calls are logged and ignored rather than throwing.
        if (phraseSpotterImpl == null) {
            SKLog.e("Illegal usage: PhraseSpotter has been destroyed");
            return;
        }
        phraseSpotterImpl.prepare();
    }

    /**
     * Starts recording audio from audio source.
     */
    public synchronized void start() {
        if (phraseSpotterImpl == null) {
            SKLog.e("Illegal usage: PhraseSpotter has been destroyed");
            return;
        }
        phraseSpotterImpl.start();
    }

    /**
     * Stops recording audio from audio source.
     */
    public synchronized void stop() {
        if (phraseSpotterImpl == null) {
            SKLog.e("Illegal usage: PhraseSpotter has been destroyed");
            return;
        }
        phraseSpotterImpl.stop();
    }

    @Override
    public String toString() {
        return "PhraseSpotter{"
                + "phraseSpotterImpl=" + phraseSpotterImpl
                + ", phraseSpotterListenerJniAdapter=" + phraseSpotterListenerJniAdapter
                + ", audioSourceJniAdapter=" + audioSourceJniAdapter
                + ", modelPath='" + modelPath + '\''
                + ", loggingSoundFormat=" + loggingSoundFormat
                + ", loggingEncodingBitrate=" + loggingEncodingBitrate
                + ", loggingEncodingComplexity=" + loggingEncodingComplexity
                + ", loggingSoundLengthBeforeTriggerMs=" + loggingSoundLengthBeforeTriggerMs
                + ", loggingSoundLengthAfterTriggerMs=" + loggingSoundLengthAfterTriggerMs
                + ", resetPhraseSpotterStateAfterTrigger=" + resetPhraseSpotterAfterTrigger
                + ", resetPhraseSpotterStateAfterStop=" + resetPhraseSpotterAfterStop
                + '}';
    }
}
