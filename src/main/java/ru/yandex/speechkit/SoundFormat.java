/*
 * Represents an audio format by a string name, with equality and hash code based only on that
 * name, so a format built separately from "pcm" counts as equal to PCM.
 */
package ru.yandex.speechkit;

import androidx.annotation.NonNull;

/**
 * Describes a sound format. There are pre-defined: PCM, OPUS and UNKNOWN.
 */
public class SoundFormat {
    public static final SoundFormat PCM = new SoundFormat("pcm");
    public static final SoundFormat OPUS = new SoundFormat("opus");
    public static final SoundFormat UNKNOWN = new SoundFormat("unknown");

    @NonNull private final String name;

    public SoundFormat(@NonNull String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This class is not final, so subclass instances also pass this check and compare equal
        // whenever the names match.
        if (o instanceof SoundFormat) {
            SoundFormat format = (SoundFormat) o;
            return getValue().equals(format.getValue());
        }
        return false;
    }

    @NonNull
    public String getValue() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashing the same string that equals compares gives equal formats equal hash codes, as
        // hash-based collections require.
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        return "SoundFormat{" + "name='" + name + '\'' + '}';
    }
}
