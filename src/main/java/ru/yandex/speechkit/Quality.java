/*
 * Wraps a voice quality name in a value object whose equality and hash code depend only on that
 * string. Three shared constants cover the usual names, but callers can also construct any other
 * name.
 */
package ru.yandex.speechkit;

import androidx.annotation.NonNull;

/**
 * Describes a speech synthesis voice quality. Pre-defined values: "Low", "High", "UltraHigh".
 */
public final class Quality {
    public static final Quality LOW = new Quality("Low");
    public static final Quality HIGH = new Quality("High");
    public static final Quality ULTRA_HIGH = new Quality("UltraHigh");

    @NonNull
    private final String quality;

    public Quality(@NonNull String quality) {
        this.quality = quality;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof Quality) {
            Quality that = (Quality) o;
            // Compares by string value, so new Quality("Low") equals LOW even though it is a
            // separate instance; the match is case-sensitive.
            return getValue().equals(that.getValue());
        }

        return false;
    }

    @NonNull
    public String getValue() {
        return quality;
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        return "Quality{" + "quality='" + quality + '\'' + '}';
    }
}
