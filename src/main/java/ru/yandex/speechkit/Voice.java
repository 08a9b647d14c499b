/*
 * Immutable wrapper for a voice name, with three predefined voices; any other name can be built.
 * Equality and hash go by the name, so new Voice("oksana") equals OKSANA.
 */
package ru.yandex.speechkit;

/**
 * A synthesis voice, given by its name.
 */
public final class Voice {
    public static final Voice SHITOVA = new Voice("shitova");
    public static final Voice SHITOVA_US = new Voice("shitova.us");
    public static final Voice OKSANA = new Voice("oksana");

    private final String value;

    public Voice(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Voice && value.equals(((Voice) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
