package ru.yandex.speechkit;

/**
 * A recognition or synthesis language, given by its code such as "ru-RU".
 */
public final class Language {
    public static final Language RUSSIAN = new Language("ru-RU");
    public static final Language ENGLISH = new Language("en-US");
    public static final Language TURKISH = new Language("tr-TR");
    public static final Language UKRAINIAN = new Language("uk-UA");
    public static final Language KAZAKH = new Language("kk-KZ");

    private final String value;

    public Language(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Language && value.equals(((Language) other).value));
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
