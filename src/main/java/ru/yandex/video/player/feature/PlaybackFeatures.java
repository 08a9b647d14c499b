/*
 * Immutable value recording whether low-latency playback is on, with equality, hashing and text
 * form all based on that one flag.
 */
package ru.yandex.video.player.feature;

public final class PlaybackFeatures {

    public final boolean lowLatency;

    /**
     * The Boolean argument is unboxed, so passing null throws NullPointerException.
     */
    public PlaybackFeatures(Boolean lowLatency) {
        this.lowLatency = lowLatency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        Class<?> aClass = o != null ? o.getClass() : null;

        return PlaybackFeatures.class.equals(aClass) &&
               lowLatency == ((PlaybackFeatures) o).lowLatency;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(lowLatency);
    }

    @Override
    public String toString() {
        return "PlaybackFeatures(lowLatency=" + lowLatency + ')';
    }
}
