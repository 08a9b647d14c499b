/*
 * Audio configuration with two flags. audioBecomingNoisy is always false.
 * automaticallyHandleAudioFocus takes the constructor argument, except that a set mask bit or a
 * null argument selects the default of true. Equality and hashing compare both flags.
 */
package ru.yandex.video.model.config.delegate;

/**
 * Конфиг, задаваемый при создании AudioDelegate
 * <p>
 * @param audioBecomingNoisy выключить обработку системного вызова AUDIO_BECOMING_NOISY
 * @param automaticallyHandleAudioFocus Флаг, включающий обработку изменения состояния {@link AudioFocus} в ExoPlayer
 */
public final class AudioDelegateConfig {

    public final boolean audioBecomingNoisy;

    public final boolean automaticallyHandleAudioFocus;

    /**
     * Mask 0 with false gives false. Mask 2 with false gives true, because the bit discards the
     * argument. Mask 0 with null also gives true.
     */
    public AudioDelegateConfig(int defaultsMask, Boolean automaticallyHandleAudioFocus) {
        // bit 2 of the mask requests the default for automaticallyHandleAudioFocus
        if ((defaultsMask & 2) != 0) {
            automaticallyHandleAudioFocus = null;
        }
        // This flag is set without reading any argument, so every instance has it false.
        this.audioBecomingNoisy = false;

        if (automaticallyHandleAudioFocus != null) {
            this.automaticallyHandleAudioFocus = automaticallyHandleAudioFocus;
        } else {
            this.automaticallyHandleAudioFocus = true;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!AudioDelegateConfig.class.equals(o != null ? o.getClass() : null)) return false;

        AudioDelegateConfig that = (AudioDelegateConfig) o;

        if (audioBecomingNoisy != that.audioBecomingNoisy) return false;
        return automaticallyHandleAudioFocus == that.automaticallyHandleAudioFocus;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(audioBecomingNoisy);
        result = 31 * result + Boolean.hashCode(automaticallyHandleAudioFocus);
        return result;
    }

    @Override
    public final String toString() {
        return "AudioDelegateConfig(" +
                "audioBecomingNoisy=" + audioBecomingNoisy +
                ", automaticallyHandleAudioFocus=" + automaticallyHandleAudioFocus +
                ')';
    }
}
