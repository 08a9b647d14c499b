package ru.yandex.speechkit;

/**
 * The emotion a voice speaks with.
 */
public enum Emotion {
    NEUTRAL("neutral"),
    GOOD("good"),
    EVIL("evil");

    private final String value;

    Emotion(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
