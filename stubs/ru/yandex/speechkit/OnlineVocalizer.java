// Stand-in for the online speech synthesis engine (a network service with a native client).
package ru.yandex.speechkit;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the online speech synthesis engine (a network service with a native client that
 * this build can't have). It keeps the settings the builder is given, and every request to speak
 * is answered with a network error through the listener, as when the service can't be reached.
 */
public final class OnlineVocalizer implements Vocalizer {

    /** The code of the error every request gets: the synthesis service can't be reached. */
    public static final int ERROR_NETWORK = 7;

    @NonNull
    private final Builder settings;

    private OnlineVocalizer(@NonNull Builder settings) {
        this.settings = settings;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void synthesize(String text, TextSynthesizingMode mode) {
        synthesize(text, mode, "");
    }

    @Override
    public void synthesize(String text, TextSynthesizingMode mode, String jsonRequestOptions) {
        settings.listener.onVocalizerError(this,
                new Error(ERROR_NETWORK, "Speech synthesis service is not available"));
    }

    @Override
    public void cancel() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void play() {
    }

    /** Releases the vocalizer; it is not used afterwards. */
    public void destroy() {
        cancel();
    }

    /** Collects the settings of an online vocalizer. */
    public static final class Builder {
        @NonNull
        final Language language;
        @NonNull
        final VocalizerListener listener;
        Voice voice;
        Quality quality = Quality.HIGH;
        SoundFormat soundFormat = SoundFormat.OPUS;
        Emotion emotion;
        String emotionName;
        String effect;
        String uniProxyUrl;
        float speed = 1.0f;
        boolean autoPlay = true;
        boolean decodeSound = true;
        long synthesisChunkTimeoutMs;

        public Builder(@NonNull Language language, @NonNull VocalizerListener listener) {
            this.language = language;
            this.listener = listener;
        }

        public Builder setVoice(@NonNull Voice voice) {
            this.voice = voice;
            return this;
        }

        public Builder setQuality(@NonNull Quality quality) {
            this.quality = quality;
            return this;
        }

        public Builder setSoundFormat(@NonNull SoundFormat soundFormat) {
            this.soundFormat = soundFormat;
            return this;
        }

        public Builder setEmotion(@NonNull Emotion emotion) {
            this.emotion = emotion;
            return this;
        }

        public Builder setEmotion(@NonNull String emotion) {
            this.emotionName = emotion;
            return this;
        }

        public Builder setEffect(@NonNull String effect) {
            this.effect = effect;
            return this;
        }

        public Builder setUniProxyUrl(@NonNull String uniProxyUrl) {
            this.uniProxyUrl = uniProxyUrl;
            return this;
        }

        public Builder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setDecodeSound(boolean decodeSound) {
            this.decodeSound = decodeSound;
            return this;
        }

        public Builder setSynthesisChunkTimeoutMs(long timeout, @NonNull TimeUnit unit) {
            this.synthesisChunkTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        @NonNull
        public OnlineVocalizer build() {
            return new OnlineVocalizer(this);
        }
    }
}
